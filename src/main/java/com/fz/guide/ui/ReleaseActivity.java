/*
 * Posting screen that only sets its title to "发帖" and lets the back icon finish it.
 */
package com.fz.guide.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.fzguide.R;

/**
 * 发帖界面
 */
public class ReleaseActivity extends Activity {

	public ImageView ivBack; // 返回按钮
	public TextView tvTitle; // 标题

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release);
		tvTitle = (TextView) findViewById(R.id.tv_bar_title);
		tvTitle.setText("发帖");
		ivBack = (ImageView) findViewById(R.id.img_left_menu);
		// An inline listener calls finish directly, so no context field is kept as in the other
		// screens.
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
