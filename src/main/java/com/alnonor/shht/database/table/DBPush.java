/*
 * Maps the DBPush table, one row per unique memberId with its noticeNum count, which PushDao reads
 * and updates by memberId.
 */
package com.alnonor.shht.database.table;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

/**
 * 与推送相关的数据库表
 *
 */
@Table(name = "DBPush")
public class DBPush extends EntityBase{

	
	/**
	 * Unique, so a second save for the same member fails in the database and PushDao swallows the
	 * error.
	 */
	@Column(column = "memberId")
	@Unique
	private Integer memberId;
	@Column(column = "noticeNum")
	private Integer noticeNum;

	public Integer getMemberId() {
		return memberId;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
	public Integer getNoticeNum() {
		return noticeNum;
	}
	public void setNoticeNum(Integer noticeNum) {
		this.noticeNum = noticeNum;
	}
}
