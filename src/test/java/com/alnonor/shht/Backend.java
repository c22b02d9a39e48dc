package com.alnonor.shht;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import standin.Server;

/**
 * Shared test helper: starts the backend stand-in (stubs/server) once, points the app's addresses
 * at it through the system property shht.host, and runs the main looper until an answer has come.
 * Robolectric calls it (as a plugin named in META-INF/services) before it creates the application of
 * each test, so the server runs and the property is set before any app class reads it.
 */
public final class Backend implements TestEnvironmentLifecyclePlugin {

	public static final String HOST_PROPERTY = "shht.host";

	/** Where the one server's code lookup is kept: JVM-wide, seen from every Robolectric sandbox. */
	private static final String CODES = "shht.standin.codes";

	@Override
	public void onSetupApplicationState() {
		start();
	}

	/**
	 * Starts the stand-in server if none runs in this JVM yet and sets shht.host to its root URL.
	 * Each Robolectric sandbox loads this class anew, so the server is found through the system
	 * properties rather than a static field: all tests then talk to the same server.
	 */
	public static synchronized void start() {
		if (System.getProperty(HOST_PROPERTY) != null)
			return;
		final Server server;
		try {
			server = new Server();
		} catch (IOException e) {
			throw new IllegalStateException("the stand-in server did not start", e);
		}
		Function<String, String> codes = target -> target == null ? server.lastCode() : server.code(target);
		System.getProperties().put(CODES, codes);
		System.setProperty(HOST_PROPERTY, server.url());
	}

	/** Runs the main looper until the condition holds; fails when it does not within 20 seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("no answer from the stand-in server in time");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new AssertionError(e);
			}
		}
	}

	/** The last verification code the stand-in made (it also prints each one). */
	public static String lastCode() {
		return code(null);
	}

	/** The code last made for this phone number or e-mail address. */
	@SuppressWarnings("unchecked")
	public static String code(String target) {
		start();
		return ((Function<String, String>) System.getProperties().get(CODES)).apply(target);
	}
}
