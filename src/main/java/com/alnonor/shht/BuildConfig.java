package com.alnonor.shht;

public final class BuildConfig {
	public static final boolean DEBUG = Boolean.parseBoolean("true");
}
