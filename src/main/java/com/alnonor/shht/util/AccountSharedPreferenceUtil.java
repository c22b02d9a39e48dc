/*
 * Persists the logged-in account to a private SharedPreferences file named
 * AccountSharedPreference. keep writes a W_Member field by field, and read rebuilds one with
 * defaults for anything absent, so the two must use the same keys and types. Separate flags record
 * whether a login exists and whether the password is remembered. A per-member certification state
 * is stored under keys built by formKey. Every write takes a fresh editor and calls commit, which
 * writes synchronously before returning.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnonor.shht.App;
import com.alnonor.shht.constant.S_AppDefault;
import com.alnonor.shht.webinterface.model.W_Area;
import com.alnonor.shht.webinterface.model.W_City;
import com.alnonor.shht.webinterface.model.W_Member;
import com.alnonor.shht.webinterface.model.W_Province;

/**
 * 账户参数存储类
 */
public class AccountSharedPreferenceUtil {

	/** 保存文件的名字 */
	private static final String SharePreferenceName = "AccountSharedPreference";
	/** 是否已登录 */
	private static final String HAS_LOGIN = "hasLogin";
	/** 是否记住密码 */
	private static final String ISREMPASSWD = "passwdRem";
	/** 账户密码 */
	private static final String Password = "Password";
	/** 账户类型 */
	private static final String AccountType = "AccountType";
	/** 用户ID */
	private static final String MemberId = "MemberId";
	/** 用户名称 */
	private static final String MemberName = "MemberName";
	/** 头像 */
	private static final String Avatar = "avatar";
	/** 性别 */
	private static final String Gender = "gender";
	/** 地址 */
	private static final String Address = "address";
	/** 邮编 */
	private static final String PostCode = "postcode";
	/** 电话 */
	private static final String PhoneNumber = "PhoneNumber";
	/** 固定电话 */
	private static final String FixedPhone = "fixedphone";
	/** 地区ID */
	private static final String Area_Id = "Area_Id";
	/** 地区名称 */
	private static final String Area_Name = "Area_Name";
	/** 城市ID */
	private static final String City_Id = "City_Id";
	/** 城市名称 */
	private static final String City_Name = "City_Name";
	/** 省份ID */
	private static final String Province_Id = "Province_Id";
	/** 省份名称 */
	private static final String Province_Name = "Province_Name";
	/** 用户类型 */
	private static final String ObjectType = "ObjectType";
	/** 邮箱地址 */
	private static final String Email = "Email";
	/** 公司名称 */
	private static final String Company = "Company";
	/** 店名 */
	private static final String Store = "Store";
	/** 等级 */
	private static final String Level = "Level";
	/** 是否接收Push消息 */
	private static final String IsPush = "push";
	/** 是否接收环信消息 */
	private static final String IsMessage = "hxMessage";
	/** 证件认证状态 */
	private static final String IsIdentityCert = "identityCert";
	/** 银行卡认证状态 */
	private static final String IsCardCert = "cardCert";
	/** 是否回答安全保护问题 */
	private static final String HAS_QUESTION = "hasQuestion";
	/** 专业领域 */
	private static final String Professional = "professional";
	/** 环信Id */
	private static final String HuanxinId = "HuanxinId";
	/**
	 * Holds the value from getMd5Pwd, stored beside HuanxinId.
	 */
	private static final String HuanxinPasswd = "HuanxinPasswd";
	/** 认证信息 */
	private static final String CERTIFICATE = "certificate";

	/** 视角的默认查看人 */
	public static final int DefaultMemberId = -1;

	/**
	 * 认证状态
	 * @param memberId
	 * @return
	 */
	public static int getCertifyState(int memberId){
		// Each member has its own entry, e.g. member 12 reads certificate_12; 4 comes back when
		// nothing was saved for that member.
		SharedPreferences preferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		return preferences.getInt(formKey(memberId), 4);
	}

	/**
	 * 保存认证状态
	 * @param state
	 */
	public static void saveCertifyState(int memberId, int state){
		// Writes only this one per-member key and leaves the account fields alone; saving again
		// for the same member overwrites it.
		SharedPreferences preferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		String key = formKey(memberId);
		editor.putInt(key, state);
		editor.commit();
	}

	/**
	 * Appends the decimal id to the certificate prefix, so negative ids work too: -1 gives
	 * certificate_-1.
	 */
	private static String formKey(int key){
		return CERTIFICATE + "_" + Integer.toString(key);
	}

	/**
	 * 读取账户信息
	 */
	public static W_Member read() {
		// Each getter falls back to a default when its key is absent. On a fresh install, read
		// returns a filled-in but empty W_Member rather than null.
		SharedPreferences preferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		W_Member wMember = new W_Member();

		wMember.setPassword(preferences.getString(Password, ""));
		wMember.setAccountType(preferences.getString(AccountType, ""));
		// With no stored id, the member carries S_AppDefault.INVALID_USER_ID.
		wMember.setMemberId(preferences.getInt(MemberId, S_AppDefault.INVALID_USER_ID));
		wMember.setMemberName(preferences.getString(MemberName, ""));
		// Only the avatar defaults to null instead of an empty string.
		wMember.setHeadImagePath(preferences.getString(Avatar,null));
		// -1 matches what keep writes for a null gender, so both paths agree.
		wMember.setGender(preferences.getInt(Gender,-1));
		wMember.setAddress(preferences.getString(Address, ""));
		wMember.setPostcode(preferences.getString(PostCode, ""));
		wMember.setPhoneNumber(preferences.getString(PhoneNumber, ""));
		wMember.setFixedPhone(preferences.getString(FixedPhone, ""));
		wMember.setHuanXinId(preferences.getString(HuanxinId, ""));
		wMember.setMd5Pwd(preferences.getString(HuanxinPasswd, ""));
		// A missing object type reads as MemberNormalMember.
		wMember.setObjectType(preferences.getString(ObjectType, "MemberNormalMember"));

		//省市区默认值为0
		W_Area area = new W_Area();
		// Region objects are created even when nothing is stored, so getArea, getCity and
		// getProvince are never null after read.
		area.setTableId(preferences.getLong(Area_Id, 0));
		area.setTheName(preferences.getString(Area_Name, ""));
		wMember.setArea(area);
		W_City city = new W_City();
		city.setTableId(preferences.getLong(City_Id, 0));
		city.setTheName(preferences.getString(City_Name, ""));
		wMember.setCity(city);
		W_Province province = new W_Province();
		province.setTableId(preferences.getLong(Province_Id, 0));
		province.setTheName(preferences.getString(Province_Name, ""));
		wMember.setProvince(province);

		wMember.setEmail(preferences.getString(Email, ""));
		wMember.setCompany(preferences.getString(Company, ""));
		wMember.setStore(preferences.getString(Store, ""));
		// Level and professional fall back to 0 and each boolean flag to false, the same values
		// keep writes for nulls.
		wMember.setStarLevel(preferences.getInt(Level, 0));

		wMember.setIsPush(preferences.getBoolean(IsPush, false));
		wMember.setIsMessage(preferences.getBoolean(IsMessage, false));

		// These two certification flags are separate from the per-member state under formKey.
		wMember.setIsIdentityPass(preferences.getBoolean(IsIdentityCert, false));
		wMember.setIsCardPass(preferences.getBoolean(IsCardCert, false));
		wMember.setIsHavingQuestion(preferences.getBoolean(HAS_QUESTION,false));

		wMember.setProfessional(preferences.getInt(Professional, 0));

		return wMember;
	}

	/**
	 * 保存账户信息
	 */
	public static void keep(W_Member wMember) {
		SharedPreferences preferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		// Edits collect in this editor and reach storage only at the commit at the end.
		SharedPreferences.Editor editor = preferences.edit();

		// putString with null removes the key, so a null string field comes back from read as its
		// default, e.g. an empty password.
		editor.putString(Password, wMember.getPassword());
		editor.putString(AccountType, wMember.getAccountType());
		editor.putInt(MemberId, wMember.getMemberId());
		editor.putString(MemberName, wMember.getMemberName());
		editor.putString(Avatar, wMember.getHeadImagePath());
		// Boxed values are unboxed with a fallback because putInt and putBoolean take primitives;
		// a null gender is stored as -1.
		editor.putInt(Gender,wMember.getGender()==null?-1:wMember.getGender().intValue());
		editor.putString(Address, wMember.getAddress());
		editor.putString(PostCode, wMember.getPostcode());
		editor.putString(PhoneNumber, wMember.getPhoneNumber());
		editor.putString(FixedPhone, wMember.getFixedPhone());
		editor.putString(HuanxinId, wMember.getHuanXinId());
		editor.putString(HuanxinPasswd, wMember.getMd5Pwd());
		editor.putString(ObjectType, wMember.getObjectType());
		// A null area, city or province is removed like the other null fields; read() then gives id 0.
		if (wMember.getArea() != null) {
			// Ids are written with putLong and read with getLong; both sides must keep the same
			// type for the stored value to read back.
			editor.putLong(Area_Id, wMember.getArea().getTableId());
			editor.putString(Area_Name, wMember.getArea().getTheName());
		} else
			editor.remove(Area_Id).remove(Area_Name);
		if (wMember.getCity() != null) {
			editor.putLong(City_Id, wMember.getCity().getTableId());
			editor.putString(City_Name, wMember.getCity().getTheName());
		} else
			editor.remove(City_Id).remove(City_Name);
		if (wMember.getProvince() != null) {
			editor.putLong(Province_Id, wMember.getProvince().getTableId());
			editor.putString(Province_Name, wMember.getProvince().getTheName());
		} else
			editor.remove(Province_Id).remove(Province_Name);
		editor.putString(Email, wMember.getEmail());
		editor.putString(Company, wMember.getCompany());
		editor.putString(Store, wMember.getStore());
		// Level, the flags and professional follow the same pattern: null becomes 0 or false.
		editor.putInt(Level, wMember.getStarLevel() == null ? 0: wMember.getStarLevel().intValue());

		editor.putBoolean(IsPush, wMember.getIsPush() == null ? false: wMember.getIsPush().booleanValue());
		editor.putBoolean(IsMessage, wMember.getIsMessage() == null ? false: wMember.getIsMessage().booleanValue());

		editor.putBoolean(IsIdentityCert, wMember.getIsIdentityPass() == null ? false: wMember.getIsIdentityPass().booleanValue());
		editor.putBoolean(IsCardCert, wMember.getIsCardPass() == null ? false: wMember.getIsCardPass().booleanValue());
		editor.putBoolean(HAS_QUESTION,wMember.getIsHavingQuestion()==null?false:wMember.getIsHavingQuestion().booleanValue());
		editor.putInt(Professional, wMember.getProfessional()==null?0:wMember.getProfessional());

		// commit writes synchronously; if keep throws before this line, none of the edits above
		// are saved.
		editor.commit();
	}

	/**
	 * 获取是否记住密码
	 */
	public static boolean readIsRemPasswd() {
		SharedPreferences preferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		// 默认不保存
		return preferences.getBoolean(ISREMPASSWD, false);
	}

	/**
	 * 保存是否记住密码
	 */
	public static void keepIsRemPasswd(boolean isRmemberPasswd) {
		SharedPreferences preferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// Stored in the same file as the account, but written separately from keep.
		editor.putBoolean(ISREMPASSWD, isRmemberPasswd);
		editor.commit();
	}

	/**
	 * False until keepHasLogin(true) is called; keep and read never touch this flag.
	 */
	public static boolean readHasLogin(){
		SharedPreferences preferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		return preferences.getBoolean(HAS_LOGIN, false);
	}
	
	public static void keepHasLogin(boolean hasLogin){
		SharedPreferences preferences = App.getInstance().getSharedPreferences(SharePreferenceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(HAS_LOGIN, hasLogin);
		editor.commit();
	}
}
