/*
 * Holds the app's custom permission name as a string constant.
 */
package com.alnonor.shht;

public final class Manifest {
	public static final class permission {
		public static final String shht="getui.permission.GetuiService.com.alnonor.shht";
	}
}
