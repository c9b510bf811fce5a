/*
 * Static state shared by the screens: the storage root, the packed school records, the current
 * province or school, the posts flag and the home banner images.
 */
package com.fz.guide.tool;

import android.os.Environment;

import com.fz.fzguide.R;

// 全局数据：当前选择、界面标志及学校信息
public class MyData {
	public static final String SD_PATH = Environment.getExternalStorageDirectory().getPath();
	// 学校信息：记录之间以'<'分隔，字段之间以'>'分隔，顺序同Data.Template
	public static String SchoolData = String.join("<", Data.ShanDong);
	public static String CurrentCity = null; // 当前省份或"211"、"985"，为空时显示主界面
	public static String CurrentSchool = null; // 当前学校名称
	public static final int HomeClick = 1; // 标题右键：打开添加学校
	public static final int OtherClick = 2; // 标题右键：回到主界面
	public static boolean IS_POSTS = false; // 是否正在显示帖子
	public static final int[] IV_MAIN_PAGER = {R.drawable.main_viewpager_01, R.drawable.main_viewpager_02};
}
