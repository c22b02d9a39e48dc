/*
 * Plain holder for one local video's file path, duration, title, id and size.
 */
package com.alnonor.shht.easemob.domain;

/**
 * 本地视频实体
 * 
 */
public class VideoEntity {
	public String filePath;
	public int duration;
	public String title;
	public int ID;
	public int size;
}
