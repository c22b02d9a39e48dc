/*
 * Plain Serializable holder: each of its four strings has a getter and a setter with no checks, so
 * any of them may be null. IO.putFile takes the same values as separate arguments, not as a
 * FileExtra.
 */
package com.libs.qiniu.io;

import java.io.Serializable;

/**
 * 一个待上传的文件：本地路径、文件类型、上传后的key和上传凭证
 */
public class FileExtra implements Serializable {
	private static final long serialVersionUID = 1L;

	private String filepath;
	private String fileType;
	private String key;
	private String up_token;

	public String getFilepath() {
		return filepath;
	}

	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUp_token() {
		return up_token;
	}

	public void setUp_token(String up_token) {
		this.up_token = up_token;
	}
}
