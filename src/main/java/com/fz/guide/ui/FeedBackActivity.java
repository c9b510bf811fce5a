/*
 * Feedback screen titled "更多". The back icon closes it, the feedback button opens WebActivity with
 * the flag "main", and the school button opens MoreActivity.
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
 * 反馈界面：问题反馈与校方入口
 */
public class FeedBackActivity extends Activity implements View.OnClickListener {

	public Activity mContext;
	public ImageView ivBack; // 返回按钮
	public TextView tvTitle; // 标题

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_school);
		mContext = this;
		tvTitle = (TextView) findViewById(R.id.tv_bar_title);
		tvTitle.setText("更多");
		ivBack = (ImageView) findViewById(R.id.img_left_menu);
		ivBack.setOnClickListener(this);
		findViewById(R.id.btn_feedback).setOnClickListener(this);
		findViewById(R.id.btn_school_feedback).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent is built before the switch. Only the two buttons that start a screen use it;
		// the back case leaves it unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.img_left_menu:
			mContext.finish();
			break;
		case R.id.btn_feedback:
			intent.setClass(mContext, WebActivity.class);
			intent.putExtra("flag", "main");
			mContext.startActivity(intent);
			break;
		case R.id.btn_school_feedback:
			// Unlike the WebActivity case, no extra is set here.
			intent.setClass(mContext, MoreActivity.class);
			mContext.startActivity(intent);
			break;
		}
	}
}
