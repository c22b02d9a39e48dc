/*
 * Shared keys and codes for passing data between screens: a login result code, user type codes,
 * chat extras, house source values, fragment argument keys, and extras for communities and web
 * pages.
 */
package com.alnonor.shht.constant;

public class S_DataOfIntent {

	// 登录成功返回码
	public static final int LOGIN_RESULT_OK = 0x1101;

	// 用户类型
	public static final int NORMAL_MEMBER = 0;
	/**
	 * User types 1 to 3 use the same numbers as the matching types in S_ProfessionalType. UNKNOWN
	 * sits well apart from them at 100.
	 */
	public static final int LAWYER = 1;
	public static final int SURVEYER = 2;
	public static final int DESIGNER = 3;
	public static final int BROKER = 4;
	public static final int CUSTOMER_SERVER = 5;
	public static final int UNKNOWN = 100;

	// 聊天
	public static final String EXTRA_CHAT_TYPE = "chatType";
	public static final String EXTRA_BROKER_ID = "brokerId";
	public static final String EXTRA_BROKER_PHONE = "phone";
	public static final String EXTRA_HUANXIN_ID = "huanxin_id";
	public static final String EXTRA_HUANXIN_AVATAR = "huanxin_avatar";
	public static final String EXTRA_HUANXIN_VOCATION = "huanxin_vocation";
	public static final String EXTRA_HUANXIN_NICKNAME = "huanxin_nickname";

	// 房源库房源来源
	public static final String SOURCE_TYPE_SECONDHANDHOUSE = "二手房";
	/**
	 * The two house-source values are display words, while SOURCE_TYPE_SEARCH is an identifier
	 * string.
	 */
	public static final String SOURCE_TYPE_RENTHOUSE = "租房";
	public static final String SOURCE_TYPE_SEARCH = "source_type_search";

	// fragment data
	public static final String LOWER_TITLE = "TITLE";
	/**
	 * The key names and their values differ here; for example, LOWER_LIST holds CONTENT and
	 * LOWER_INDEX holds INDEX.
	 */
	public static final String LOWER_INDEX = "INDEX";
	public static final String LOWER_LIST = "CONTENT";
	public static final String LOWER_POSITION = "POSITION";
	public static final String PRICE = "PRICE";
	public static final String SQUARE = "SQUARE";

	public static final String COMMUNITY_HOUSES = "community_houses";
	public static final String COMMUNITY_NAME = "community_name";

	public static final String COMMUNITY_ID = "community_id";

	public static final String LONGITUDE_OF_COMMUNITY = "community_longitude";

	public static final String LATITUDE_OF_COMMUNITY = "community_latitude";

	public static final String WEB_URL = "web_url";

	public static final String HOUSE_FILTER = "house_filter";

	public static final String HOUSE_INFO_URL = "house_info_url";
}
