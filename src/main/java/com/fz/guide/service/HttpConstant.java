/*
 * Server addresses, request method names, load result codes and type codes used by the networking
 * code. All values are static. UID, SP_UID and SP_USERNAME can be reassigned at runtime.
 */
package com.fz.guide.service;

public class HttpConstant {
	public static final String WEB_URL = "http://192.168.1.62";
	/**
	 * Repeats the host in WEB_URL as a literal, so changing the server means editing both lines.
	 */
	public static final String SERVER_URL = "http://192.168.1.62/shangzhanyun.ashx";
	/**
	 * Codes 10 to 12 do not overlap the 1 and -1 result codes in Constant.
	 */
	public final static int LOAD_SUCCESS = 10;
	public final static int LOAD_ERROR = 11;
	public final static int LOAD_NET_ERROR = 12;
	public static final int GROUP_TYPE_QQ = 0;
	public static final int GROUP_TYPE_WECHAT = 1;
	public static final String LOGIN_URL = "http://app.example/usersql.php";
	public static final int NO_UID = -1;
	/**
	 * Mutable static that starts at 1; NO_UID is -1, so it cannot collide with this starting
	 * value.
	 */
	public static int UID = 1;
	public static String SP_UID = "uid";
	public static String SP_USERNAME = "username";
	/**
	 * Values sent as method names to the server, compared by exact string.
	 */
	public static final String METHOD_LOGIN = "login";
	public static final String METHOD_ALL_LIST = "alllist";
	public static final String METHOD_ADDG = "addg";
	public static final String METHOD_SEARCH_GROUP = "searchgroup";
	public static final String METHOD_ADDS = "adds";
	public static final String METHOD_PAGE_LIST = "pagelist";
	public static final String METHOD_UPGROUP = "upgroup";
	public static final String METHOD_GROUP_LIST = "grouplist";
	public static final String METHOD_GROUP = "group";
	public static final String METHOD_SELLIST = "sellist";
	public static final String METHOD_UPDQY = "updqy";
	public static final String METHOD_MYGROUP = "mygroup";
	
	/**
	 * Values are 0 to 3 and 5. TYPE_COMPANY and TYPE_PRODUCE_SERVICE share 0 and 1 with the group
	 * type codes, so the two sets cannot be told apart once mixed.
	 */
	public static final int TYPE_COMPANY = 0;
	public static final int TYPE_PRODUCE_SERVICE = 1;
	public static final int TYPE_BROADCAST = 2;
	public static final int TYPE_ACHIEVEMENT = 3;
	public static final int TYPE_TYPE_PRODUCE_SERVICE_BROADCAST = 5;
	
}
