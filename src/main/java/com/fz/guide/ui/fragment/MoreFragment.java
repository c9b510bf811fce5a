/*
 * Shows the fixed fragment_comment layout as one page of the posts pager, with no data or
 * listeners of its own.
 */
package com.fz.guide.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.fzguide.R;

// 此碎片对应为第三个选项卡的碎片
public class MoreFragment extends Fragment {

	public View MoreView=null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		MoreView=inflater.inflate(R.layout.fragment_comment, null);

		return MoreView;
	}
}
