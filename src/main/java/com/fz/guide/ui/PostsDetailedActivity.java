/*
 * Displays the post detail layout through FinalActivity, with no further setup.
 */
package com.fz.guide.ui;

import android.os.Bundle;

import com.fz.fzguide.R;

import net.tsz.afinal.FinalActivity;

public class PostsDetailedActivity extends FinalActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_posts_detailed);
	}
}
