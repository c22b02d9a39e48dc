/*
 * Returns the object cast to Integer[] when it already is one, and null for anything else,
 * including int[].
 */
package com.alnonor.shht.util;

public class MyIntegerArray {

	public static Integer[] parse(Object object) {
		Integer[] result = null;
		if (object != null) {
			if (object instanceof Integer[]) {
				result = (Integer[])object;
			}
		}
		return result;
	}
}
