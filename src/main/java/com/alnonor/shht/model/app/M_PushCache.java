/*
 * Keeps the notice count for the current member, read through PushDao once at construction and
 * written back on each change. A missing record reads as 0 and is created on the first write.
 * Negative counts are reset to 0.
 */
package com.alnonor.shht.model.app;

import com.alnonor.shht.database.dao.PushDao;
import com.alnonor.shht.database.table.DBPush;
import com.alnonor.shht.util.UserUtil;

public class M_PushCache {

	private DBPush dbPush;

	public M_PushCache() {
		super();
		// The record read here stays in use for the life of this instance.
		this.dbPush = PushDao.readByMemberId(UserUtil.getCurMemeberId());
	}

	public Integer getNum() {
		if (dbPush == null) {
			return 0;
		} else {
			// A negative stored count is corrected to 0 and saved during the read.
			if (dbPush.getNoticeNum() < 0) {
				dbPush.setNoticeNum(0);
				PushDao.updateByMemberId(dbPush);
			}
			return dbPush.getNoticeNum();
		}
	}

	/**
	 * 通知数自增或自减
	 * @param isIncr 是否自增
	 */
	public void setNum(boolean isIncr) {
		if (dbPush == null) {
			// The new record is saved before it is adjusted, so the later updateByMemberId finds a
			// stored row.
			dbPush = new DBPush();
			dbPush.setMemberId(UserUtil.getCurMemeberId());
			dbPush.setNoticeNum(0);
			PushDao.save(dbPush);
		}
		if (isIncr) {
			dbPush.setNoticeNum(dbPush.getNoticeNum() + 1);
		} else {
			// A decrement at 0 or below is ignored: the value is not changed and nothing is saved.
			if (dbPush.getNoticeNum() <= 0) {
				return;
			}
			dbPush.setNoticeNum(dbPush.getNoticeNum() - 1);
		}
		PushDao.updateByMemberId(dbPush);
	}

	public void save(Integer num) {
		// Negative input is clamped, so save(-2) stores 0.
		if (num < 0) {
			num = 0;
		}
		if (dbPush == null) {
			dbPush = new DBPush();
			dbPush.setMemberId(UserUtil.getCurMemeberId());
			dbPush.setNoticeNum(num);
			PushDao.save(dbPush);
		} else {
			dbPush.setNoticeNum(num);
			PushDao.updateByMemberId(dbPush);
		}
	}
}
