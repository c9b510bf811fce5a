package com.fz.guide.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.fzguide.R;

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
		ivBack.setOnClickListener(this);
		btnComplete.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both branches open LoginActivity, play the back-style slide animation, then finish this
		// screen.
		switch (v.getId()) {
		case R.id.img_left_menu:
			intent=new Intent();
			intent.setClass(mContext, LoginActivity.class);
			mContext.startActivity(intent);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			// Finishing after startActivity leaves no registration screen under login on the back
			// stack.
			mContext.finish();
			break;
		case R.id.btn_registration://注册完成后回到登录界面
			intent=new Intent();
			intent.setClass(mContext, LoginActivity.class);
			mContext.startActivity(intent);
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			mContext.finish();
			break;
		}
	}

}
