/*
 * Turns any object into trimmed text, using the first element of a String[], and returns null for
 * null or an empty array.
 */
package com.alnonor.shht.util;

public class MyString {
	
	public static String parse(Object object) {
		String s = null;
		if (object != null) {
			if (object instanceof String[]) {
				String[] objArr = (String[])object;
				if (objArr.length > 0) {
					s = parse(objArr[0]);
				}
			} else {
				s = object.toString().trim();
			}
		}
		return s;
	}
	
}
