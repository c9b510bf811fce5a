/*
 * Static constants shared across the app: integer codes 1 to 6, success and failure result codes,
 * a preferences name, a cache directory, Weibo OAuth settings and edit flags. Two fields are not
 * final and act as process-wide shared state.
 */
package com.fz.guide.service;

import android.os.Environment;

public class Constant {
	
	/**
	 * Not final, so any class can reassign this key, and every later reader sees the new value.
	 */
	public static String IS_LOGIN = "isLogin";
	public static final String MENU_TAG = "menu_tag";
	public static final int PERSON_CENTER = 1;
	public static final int MY_SHOW = 2;
	public static final int TRADE_SHOW_CLOUD = 3;
	public static final int FIND = 4;
	public static final int ABOUT_US = 5;
	public static final int SUGGEST = 6;
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_FAIL	 = -1;
	public static final String debugTAG = "debugTAG";
	public static final String SHARED_PREFERENCES = "tradeshowcloud";
	/**
	 * Computed once at class initialization, and ends with a slash so file names can be appended
	 * directly; storage at /storage/emulated/0 gives /storage/emulated/0/TradeShowCloud/.
	 */
	public final static String CACHE_PATH = Environment
			.getExternalStorageDirectory().getPath() + "/TradeShowCloud/";
	public final static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	
	public final static String SINA_APP_ID = "YOUR_SINA_APP_ID";
	public static final String SINA_URL = "https://api.weibo.com/oauth2/default.html";
	/**
	 * One comma-separated string with no spaces, joined at compile time from the pieces below.
	 */
	public final static String SINA_SCOPE =
			"email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";
	
	
	/**
	 * Paired with CAN_MODIFY as opposite signs, -1 and 1, like RESULT_FAIL and RESULT_SUCCESS.
	 */
	public static final int CANOT_MODIFY = -1;		//不可编辑
	public static final int CAN_MODIFY = 1;			//可编辑
	/**
	 * Mutable static flag that starts false and is shared by the whole process; it returns to
	 * false whenever the process restarts.
	 */
	public static boolean isCompanyCreated = false;
	
}
