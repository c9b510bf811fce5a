/*
 * Collects an account and password and sends them to MainGetApi.regist on a new background thread.
 * The outcome is posted to the UI thread through handler as an HttpConstant code. Success opens
 * LoginActivity and finishes this screen. A server error shows its text, and any exception shows a
 * network-failure toast. The back arrow returns to LoginActivity the same way.
 */
package com.fz.guide.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fz.fzguide.R;
import com.fz.guide.core.MainGetApi;
import com.fz.guide.model.Result;
import com.fz.guide.service.HttpConstant;

/**
 * Activity:注册 
 */
public class RegistrationActivity extends Activity implements View.OnClickListener{
	// 定义变量
	private TextView tvTitle; // 标题
	private ImageView ivBack;// 返回按钮
	private Activity mContext;
	private EditText edtAccount;// 账号
	private EditText edtMail;//邮箱
	private EditText edtPassword;// 密码
	private Button btnComplete;//注册完成按钮
	private Intent intent;

	// 注册结果：成功后回到登录界面，失败显示服务器的错误并留在本界面
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HttpConstant.LOAD_SUCCESS:
				intent=new Intent();
				intent.setClass(mContext, LoginActivity.class);
				mContext.startActivity(intent);
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				mContext.finish();
				break;
			case HttpConstant.LOAD_ERROR:
				// msg.obj carries result.getError() from the worker thread, cast to String here.
				Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_SHORT).show();
				break;
			case HttpConstant.LOAD_NET_ERROR:
				Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		init();
	}
	
	/**
	 * 组件加载
	 */
	private void init() {
		mContext = this;
		tvTitle = (TextView) findViewById(R.id.tv_bar_title);
		tvTitle.setText("注册我的早安");
		ivBack = (ImageView) findViewById(R.id.img_left_menu);
		btnComplete = (Button) findViewById(R.id.btn_registration);
		edtAccount = (EditText) findViewById(R.id.edt_registration_account);
		edtMail = (EditText) findViewById(R.id.edt_registration_mail);
		edtPassword = (EditText) findViewById(R.id.edt_registration_password);
		ivBack.setOnClickListener(this);
		btnComplete.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both branches open LoginActivity, play the back-style slide animation, then finish this
		// screen; registration does so through the handler once the server accepts the account.
		switch (v.getId()) {
		case R.id.img_left_menu:
			intent=new Intent();
			intent.setClass(mContext, LoginActivity.class);
			mContext.startActivity(intent);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			mContext.finish();
			break;
		case R.id.btn_registration://注册完成后回到登录界面
			// Read on the UI thread before the worker starts; final so the anonymous Thread can
			// capture them.
			final String account = edtAccount.getText().toString();
			final String password = edtPassword.getText().toString();
			new Thread() {
				public void run() {
					try {
						Result result = MainGetApi.regist(account, password);
						// A null error means the server accepted the account.
						if (result.getError() == null) {
							handler.sendEmptyMessage(HttpConstant.LOAD_SUCCESS);
						} else {
							handler.obtainMessage(HttpConstant.LOAD_ERROR, result.getError()).sendToTarget();
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(HttpConstant.LOAD_NET_ERROR);
					}
				}
			}.start();
			break;
		}
	}

}
