/*
 * Letters-only test and first-character code.
 */
package com.alnonor.shht.util;

public class WordUtil {

	/**
	 * 是否为英文字母
	 */
	public static boolean isWord(String str) {
		return str != null && str.matches("[a-zA-Z]+");
	}

	/**
	 * 首个字符的编码，空串为 0
	 */
	public static int character2ASCII(String str) {
		// Returns the UTF-16 value of the first char, e.g. "abc" → 97. It is not limited to ASCII.
		return str == null || str.length() == 0 ? 0 : str.charAt(0);
	}
}
