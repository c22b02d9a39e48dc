/*
 * Normalises a value to a String[]: arrays pass through as the same object, other non-null values
 * become a one-element array of their toString, and null stays null.
 */
package com.alnonor.shht.util;

import java.util.Arrays;

public class MyStringArray {

	public static String[] parse(Object object) {
		String[] result = null;
		if (object != null) {
			if (object instanceof String[]) {
				result = (String[])object;
			} else if (object instanceof Arrays) {
			} else {
				result = new String[] { object.toString() };
			}
		}
		return result;
	}
}
