/*
 * Shows the same fragment_comment layout as CommentFragment, keeping the inflated root in
 * HelpView.
 */
package com.fz.guide.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.fzguide.R;

public class HelpFragment extends Fragment {
	public View HelpView = null;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// 加载评论布局作为帮助界面
        HelpView = inflater.inflate(R.layout.fragment_comment, null);
		return HelpView;
	}
}
