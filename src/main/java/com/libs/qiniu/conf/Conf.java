package com.libs.qiniu.conf;

/**
 * 配置选项类，包括用户代理和开发者空间UP域名
 */
public class Conf {
	/**
	 * 用户代理，如果项目不接入七牛云存储应该把USER_AGENT改成其他
	 */
	public final static String USER_AGENT = "qiniu android-sdk v6.0.0";

	/**
	 * 开发者空间UP域名
	 */
	public final static String UP_HOST = System.getProperty("shht.host", "http://up.qiniu.com");
}
