/*
 * Serializable holder for optional upload settings: custom string params, a MIME type, and a crc32
 * check mode paired with an expected crc32 value.
 */
package com.libs.qiniu.io;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 七牛扩展类，主要增加了对上传部分用户自定义内容的支持
 */
public class PutExtra implements Serializable {

	/**
	 * Values for checkCrc; the field is a plain int, so it is not limited to these three.
	 */
	public static final int UNUSE_CRC32 = 0;
	public static final int AUTO_CRC32 = 1;
	public static final int SPECIFY_CRC32 = 2;
	private static final long serialVersionUID = -847997409811254087L;
	/**
	 * 用户自定义参数
	 */
	public HashMap<String, String> params = new HashMap<String, String>();
	/**
	 * 上传文件的MIME类型
	 */
	public String mimeType;
	/**
	 * 标记上传内容校验类型，可选，默认值为0.<br/>
	 * 0: 不校验 crc32<br/>
	 * 1: 表示自动从传入的字节流计算 crc32<br/>
	 * 2: 表示使用{@link PutExtra#crc32}的值，使用者需要主动提供crc32的值<br/>
	 */
	public int checkCrc = 0;
	/**
	 * 期望的crc32值
	 */
	public long crc32;
}
