/*
 * Tests the local account table through `AccountDao` (save, find, update by member id). It also
 * tests the notice count in `M_PushCache`, which is kept for the logged-in member. A fresh cache
 * object reads the same count, so the count lives outside the object.
 */
package com.alnonor.shht.database;

import static org.junit.Assert.assertEquals;

import com.alnonor.shht.database.dao.AccountDao;
import com.alnonor.shht.database.table.DBAccount;
import com.alnonor.shht.model.app.M_PushCache;
import com.alnonor.shht.util.AccountSharedPreferenceUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.webinterface.model.W_Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

	@Test
	public void anAccountIsStoredUpdatedAndReadBack() {
		DBAccount account = new DBAccount();
		account.setMemberId(7);
		account.setMemberName("张三");
		account.setPhoneNumber("13800000000");
		AccountDao.save(account);

		// The read copy must carry all three saved fields.
		DBAccount read = AccountDao.findById(account);
		assertEquals(Integer.valueOf(7), read.getMemberId());
		assertEquals("张三", read.getMemberName());
		assertEquals("13800000000", read.getPhoneNumber());

		account.setMemberName("李四");
		AccountDao.updateById(7, account);
		// An update by member 7 is seen by the next read.
		assertEquals("李四", AccountDao.findById(account).getMemberName());
	}

	@Test
	public void theNoticeCountOfTheMemberIsKeptAndNeverBelowZero() {
		W_Member member = new W_Member();
		member.setMemberId(5);
		// A member with id 5 is kept and marked logged in, so the push cache has a current member
		// to count for.
		AccountSharedPreferenceUtil.keep(member);
		UserUtil.saveHasLogin(true);

		M_PushCache cache = new M_PushCache();
		cache.setNum(true);
		cache.setNum(true);
		// Two increments give 2, and a new instance reads the same 2, so the count is persisted.
		assertEquals(Integer.valueOf(2), new M_PushCache().getNum());

		cache.setNum(false);
		cache.setNum(false);
		cache.setNum(false);
		// Three decrements from 2 stop at 0, not -1.
		assertEquals(Integer.valueOf(0), cache.getNum());
		// The floored value is the one persisted.
		assertEquals(Integer.valueOf(0), new M_PushCache().getNum());
	}
}
