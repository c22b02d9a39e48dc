/*
 * Fixed text used when sharing: the lead-in content and the account handle to follow.
 */
package com.alnonor.shht.constant;

public class S_ShareContent {
		public static final String content="看样例家选好房：";
		public static final String follow="@sample_account";
}
