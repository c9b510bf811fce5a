/*
 * Shows a titled screen with a back arrow. The arrow and the hardware Back key both finish the
 * screen with the same slide-in-left/slide-out-right animation.
 */
package com.fz.guide.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.fzguide.R;

public class MoreActivity extends Activity {

	public Activity mContext;
	public ImageView ivBack; // 返回按钮
	public TextView tvTitle; // 标题

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		mContext = this;
		tvTitle = (TextView) findViewById(R.id.tv_bar_title);
		ivBack = (ImageView) findViewById(R.id.img_left_menu);
		ivBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// overridePendingTransition is called right after finish so the exit uses this
				// animation pair.
				mContext.finish();
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
			}
		});
		tvTitle.setText("校方入口");
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so the custom animation replaces the default exit.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mContext.finish();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
