/*
 * Stores the school named by the "SchoolName" extra in MyData.CurrentSchool, then fills
 * comment_container with a new InfoFragment.
 */
package com.fz.guide.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fz.fzguide.R;
import com.fz.guide.tool.MyData;
import com.fz.guide.ui.fragment.InfoFragment;

/**
 * 学校信息界面：按"SchoolName"记下当前学校，在comment_container中显示InfoFragment
 */
public class InfoActivity extends FragmentActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		// This is set before the fragment transaction, so the school is already stored when
		// InfoFragment is created. A missing extra stores null.
		MyData.CurrentSchool = getIntent().getStringExtra("SchoolName");
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.comment_container, new InfoFragment()).commit();
	}
}
