package com.alnonor.shht.constant;

/**
 * Each field equals its own name as a string, e.g. result holds "result". These are keys and
 * values exchanged with the web service, so their case matters.
 */
public class S_NormalFlag {

	/**
	 * WebService返回, 结果标志词: "result",
	 * 
	 */
	public static final String result = "result";

	/**
	 * WebService返回, 结果: "info",
	 */
	public static final String info = "info";

	/**
	 * WebService参数, 会员ID: "memberId",
	 */
	public static final String memberId = "memberId";
	/**
	 * 登录的时候返回的Key: "member",
	 */
	public static final String member = "member";
	/**
	 * 分页任务： 页数
	 */
	public static final String pageNumber = "pageNumber";
	/**
	 * 分页任务： 总页数
	 */
	public static final String totalPage = "totalPage";
	/**
	 * 分页任务： 每页多少条数据
	 */
	public static final String countPerPage = "countPerPage";

	/**
	 * WebService返回结果之一: "success",
	 */
	public static final String success = "success";

	/**
	 * WebService返回结果之一: "fail",
	 * 
	 */
	public static final String fail = "fail";

	/**
	 * 临时KEY: "skey"
	 * 
	 */
	public static final String skey = "skey";
}
