/*
 * Inflates fragment_comment and keeps its root in the public CommentView field for outside access.
 */
package com.fz.guide.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.fzguide.R;

/**
 * 周边交互控制
 */
public class CommentFragment extends Fragment {
	public View CommentView = null;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// 加载评论图形界面
        CommentView = inflater.inflate(R.layout.fragment_comment, null);
		return CommentView;
	}
}
