/*
 * Login screen. The login button reads the account and password and calls MainGetApi.Login on a
 * background thread. The outcome goes to a main-thread Handler, which stores the user id and
 * closes the screen, or toasts the server's error or a network failure. The registration link
 * opens RegistrationActivity.
 */
package com.fz.guide.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fz.fzguide.R;
import com.fz.guide.core.MainGetApi;
import com.fz.guide.model.MuidUser;
import com.fz.guide.service.HttpConstant;

/**
 * Activity:登录
 */
public class LoginActivity extends Activity implements View.OnClickListener {

	private Activity mContext;
	private EditText edtAccount;// 账号
	private EditText edtPassword;// 密码

	// 登录结果：成功记下用户编号并关闭界面，失败显示服务器的错误
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HttpConstant.LOAD_SUCCESS:
				// Muid arrives as a String and is parsed into the shared HttpConstant.UID, so "1"
				// becomes 1. Integer.parseInt throws on a non-numeric value.
				HttpConstant.UID = Integer.parseInt((String) msg.obj);
				Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
				mContext.finish();
				break;
			case HttpConstant.LOAD_ERROR:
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
		setContentView(R.layout.activity_login);
		mContext = this;
		edtAccount = (EditText) findViewById(R.id.edt_account);
		edtPassword = (EditText) findViewById(R.id.edt_password);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.tv_registration).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			// Both fields are read on the UI thread before the worker starts, so the worker never
			// touches the views.
			final String account = edtAccount.getText().toString();
			final String password = edtPassword.getText().toString();
			new Thread() {
				public void run() {
					try {
						MuidUser user = MainGetApi.Login(account, password);
						// A null Muid means the server refused the login, and getError carries its
						// message for the toast.
						if (user.getMuid() != null) {
							handler.obtainMessage(HttpConstant.LOAD_SUCCESS, user.getMuid()).sendToTarget();
						} else {
							handler.obtainMessage(HttpConstant.LOAD_ERROR, user.getError()).sendToTarget();
						}
					} catch (Exception e) {
						// Any exception from the call, including a failed connection, is reported
						// as a network failure.
						handler.sendEmptyMessage(HttpConstant.LOAD_NET_ERROR);
					}
				}
			}.start();
			break;
		case R.id.tv_registration:
			Intent intent = new Intent();
			intent.setClass(mContext, RegistrationActivity.class);
			mContext.startActivity(intent);
			break;
		}
	}
}
