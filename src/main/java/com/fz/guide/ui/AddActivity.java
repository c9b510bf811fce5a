/*
 * Screen shown for a school that has no information. The back icon closes it, and the add button
 * opens WebActivity with the flag "add".
 */
package com.fz.guide.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.fzguide.R;

/**
 * 没有信息的学校：提示添加学校
 */
public class AddActivity extends Activity implements View.OnClickListener {

	/**
	 * Holds this activity so the click handler can finish it or start other screens.
	 */
	public Activity mContext;
	public ImageView ivBack; // 返回按钮
	public TextView tvTitle; // 标题

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add);
		mContext = this;
		tvTitle = (TextView) findViewById(R.id.tv_bar_title);
		tvTitle.setText("添加学校");
		ivBack = (ImageView) findViewById(R.id.img_left_menu);
		ivBack.setOnClickListener(this);
		findViewById(R.id.btn_add_school).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_left_menu:
			mContext.finish();
			break;
		case R.id.btn_add_school:
			// The home screen's right button sends the same "add" flag to WebActivity, so both
			// entry points reach the same page.
			Intent intent = new Intent();
			intent.setClass(mContext, WebActivity.class);
			intent.putExtra("flag", "add");
			mContext.startActivity(intent);
			break;
		}
	}
}
