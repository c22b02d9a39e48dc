/*
 * Builds share text for a listing; the WeChat form is the base that the SMS and Sina forms extend.
 */
package com.alnonor.shht.util;

public class SentenceFormUtils {

    public static String formWeixinFriendContent(String title, String addr) {
        return "看好居选好房: " + title + ", 所在区域: " + addr;
    }

    public static String formSmsContent(String title, String addr, String price, String url) {
        return formWeixinFriendContent(title, addr) + "  " + price + "  " + url;
    }

    public static String formSinaContent(String title, String addr, String url) {
        String content = formWeixinFriendContent(title, addr);
        // The url follows the address directly, with no separator.
        content += url;
        content += " 分享自@好居交易手机客服端";
        return content;
    }
}
