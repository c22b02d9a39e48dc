/*
 * Parses an Editable to an Integer. Null, empty, non-numeric (such as "12a") or out-of-range text
 * yields null.
 */
package com.alnonor.shht.util;

import android.text.Editable;

public class MyInteger {

	public static Integer parse(Editable text) {
		Integer result = null;
		if (text != null && text.length() > 0) {
			try {
				result = Integer.parseInt(text.toString());
			}
			catch (NumberFormatException ex) {
			}
		}
		return result;
	}

}
