/*
 * Shows a web form chosen by the "flag" extra of the launching intent ("info", "main" or "add").
 * The bar title is set to match the chosen form, and load progress is shown in the window title.
 * The back arrow and the Back key both finish the screen with a slide-in-left/slide-out-right
 * animation.
 */
package com.fz.guide.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.fzguide.R;

public class WebActivity extends Activity {
	// 定义
	private WebView Myweb;    //反馈WEB加载
    private ImageView ivBack;// 返回按钮
    private TextView tvTitle; // 标题
	private Activity mContext;
	private Intent intent;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_web);
		init();
	}

	/**
	 * Back always closes this screen rather than navigating back within the page history.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mContext.finish();
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 初始化
	 */
	private void init() {
		mContext = this;
		Myweb = (WebView) findViewById(R.id.webview);
		ivBack = (ImageView) findViewById(R.id.img_left_menu);
		ivBack.setOnClickListener( new View.OnClickListener(){

 			@Override
 			public void onClick(View v) {
 				mContext.finish();
 				overridePendingTransition(android.R.anim.slide_in_left,
 						android.R.anim.slide_out_right);
 			}
           });
		tvTitle = (TextView) findViewById(R.id.tv_bar_title);
		// JavaScript, file access and zoom controls are enabled on the same settings object,
		// before any page loads.
		Myweb.getSettings().setJavaScriptEnabled(true);
		Myweb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings mSettings = Myweb.getSettings();
		mSettings.setAllowFileAccess(true);
		mSettings.setBuiltInZoomControls(true);// 显示/隐藏 缩放按钮
		
		intent=getIntent();
		// The flag is compared in order. A value matching none of the three leaves the WebView
		// empty and the bar title unset.
		if(intent.getStringExtra("flag").equals("info")){
			Myweb.loadUrl("http://www.wenjuan.com/s/rAFzUb");
			tvTitle.setText("问题修改");
		}else if(intent.getStringExtra("flag").equals("main")){
			Myweb.loadUrl("http://www.wenjuan.com/s/RBZBNr");
			tvTitle.setText("问题反馈");	
		}else if(intent.getStringExtra("flag").equals("add")){
			Myweb.loadUrl("http://www.wenjuan.com/s/Zr63ua");
			tvTitle.setText("添加学校");	
		}
		Myweb.setWebChromeClient(new WebChromeClient() {//页面加载进度
			@Override
			public void onProgressChanged(WebView view, int process) {
				// Progress runs from 0 to 100, and only 100 counts as done; for example, 60 shows
				// "加载中.......".
				if (process == 100) {
					mContext.setTitle("加载完成");
				} else {
					mContext.setTitle("加载中.......");
				}
			}
		});
	}

}
