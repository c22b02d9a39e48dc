/*
 * Converts to Double leniently, returning null instead of throwing for null, empty or non-numeric
 * text: "3.5" gives 3.5 and "abc" gives null.
 */
package com.alnonor.shht.util;

public class MyDouble {
	
	public static Double parse(String text) {
		Double result = null;
		if (text != null && text.length() > 0) {
			try {
				result = Double.parseDouble(text);
			}
			catch (NumberFormatException ex) {
			}
		}
		return result;
	}
	
	public static Double parse(Object object) {
		Double d = null;
		if (object != null) {
			// For a String[] only the first element is parsed; an empty array gives null.
			if (object instanceof String[]) {
				String[] objArr = (String[])object;
				if (objArr.length > 0) {
					d = parse(objArr[0]);
				}
			} else {
				d = parse(object.toString());
			}
		}
		return d;
	}

}
