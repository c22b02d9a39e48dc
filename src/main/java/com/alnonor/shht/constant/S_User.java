package com.alnonor.shht.constant;

/**
 * Key names for user fields, plus codes for account type and review state.
 */
public class S_User {
	//用户表
	public static final String MEMBERID="memberId";//用户id
	public static final String MEMBERNAME="memberName";//用户名
	public static final String PASSWORD="password";//密码
	public static final String PHONENUMBER="phoneNumber";//手机号
	public static final String ACCOUNTTYPE="accountType";//用户类型
	public static final String HEADIMAGEPATH="headImagePath";//头像存放地址
	public static final String GENDER="gender";//性别
	public static final String MD5PWD="md5Pwd";//md5密码
	public static final String STORE="store";//网站收藏
	public static final String HUANXINID="huanXinId";//环信的ID
	public static final String AREA="area";//区域
	public static final String FIXEDPHONE="fixedPhone";//固定的电话
	public static final String ADDRESS="address";//住址
	public static final String EMAIL="email";//邮箱
	public static final String CITY="city";//市
	public static final String POSTCODE="postcode";//邮编
	public static final String PROVINCE="province";//省/自治区
	public static final String COMPANY="company";//挂靠公司

	//用户类型
	public static final int NORMAL_MEMBER=0;//普通用户
	public static final int LAWYER=1;//律师
	public static final int SURVEYER=2;//测绘师
	public static final int DESIGNER=3;//设计师
	public static final int BROKER=4;//经纪人
	public static final int CUS_SER=5;//专业顾问
	public static final int UNKNOWN=100;//未知

	//修改用户信息的几种状态
	public static final int STATE_APPLYING=1;//正在申请审核中
	public static final int STATE_DECLINED=2;//申请被拒绝
	public static final int STATE_PASSED=3;//已通过审核
	public static final int STATE_NO_APPLY=4;//尚未提交申请
	
	
	
	/**
	 * Keys for the selected city, area and province, each kept as an id and name pair.
	 */
	public static final String CITY_TABLEID="city_tableId";//城市id
	public static final String CITY_THENAME="city_theName";//城市名
	public static final String AREA_TABLEID="area_tableId";//区域id
	public static final String AREA_THENAME="area_theName";//区域名
	public static final String PROVINCE_TABLEID="province_tableId";//省id
	public static final String PROVINCE_THENAME="province_theName";//省名
}
