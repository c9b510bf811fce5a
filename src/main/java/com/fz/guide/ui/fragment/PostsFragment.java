/*
 * Hosts the posts area: a ScrollingTabsView bound to an InnerViewPager, whose FragsAdapter serves
 * CommentFragment, HelpFragment and MoreFragment in that order. The bar title shows
 * MyData.CurrentSchool. The right button opens ReleaseActivity. The left button swaps the comment
 * container back to an InfoFragment and clears MyData.IS_POSTS.
 */
package com.fz.guide.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.astuetz.viewpager.extensions.ScrollingTabsView;
import com.fz.fzguide.R;
import com.fz.guide.adapter.ScrollingTabsAdapter;
import com.fz.guide.tool.MyData;
import com.fz.guide.ui.ReleaseActivity;
import com.fz.guide.widget.InnerViewPager;

// 此碎片对应发帖与帖子展示、回复功能块
// 点击发帖按钮后，启动发帖界面
public class PostsFragment extends Fragment implements View.OnClickListener {

	public View PostsView; // 碎片对应的View

	private TextView tvPosts;
	private TextView tvTitle;

	private ImageView ivBack;


	private Intent intent;
	private Activity mContext;


	private FragmentTransaction transaction;

	private FragsAdapter mPagerAdapter; // 碎片适配器
	private ScrollingTabsAdapter mScrollingTabsAdapter; // 标题选项卡适配器
	private ScrollingTabsView mScrollingTabs; // 标题选项卡
	private InnerViewPager mPager; // 内侧多页面

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		PostsView = inflater.inflate(R.layout.fragment_posts, null);

		init();

		return PostsView;
	}

	private void init(){

		mContext = getActivity();

		mScrollingTabs = (ScrollingTabsView) PostsView.findViewById(R.id.scrolling_tabs); // 选项卡标题
		// Built with the activity's support FragmentManager; its three page fragments are created
		// once, in its constructor.
		mPagerAdapter = new FragsAdapter(getActivity().getSupportFragmentManager()); // 子碎片管理器

		mPager = (InnerViewPager) PostsView.findViewById(R.id.pager);

		mPager.setAdapter(mPagerAdapter);
		// With three pages, a limit of 2 keeps every page alive from any position; on page 0, for
		// example, pages 1 and 2 stay loaded.
		mPager.setOffscreenPageLimit(2);
		mPager.setCurrentItem(0);
		mPager.setPageMargin(4);

		// 加载标题选项卡适配器及布局
		mScrollingTabsAdapter = new ScrollingTabsAdapter(mContext, 0);

		mScrollingTabs.setAdapter(mScrollingTabsAdapter);
		// The tabs are bound only after the pager already has its adapter.
		mScrollingTabs.setViewPager(mPager);

		tvPosts = (TextView) PostsView.findViewById(R.id.img_right_more);
		tvTitle = (TextView) PostsView.findViewById(R.id.tv_bar_title);
		// Read only at view creation, so a later change to CurrentSchool does not retitle an
		// existing view.
		tvTitle.setText(MyData.CurrentSchool);
		ivBack = (ImageView) PostsView.findViewById(R.id.img_left_menu);

		tvPosts.setOnClickListener(this);
		ivBack.setOnClickListener(this);
	}

	private class FragsAdapter extends FragmentStatePagerAdapter {

		/**
		 * Fixed array of three pages; getItem hands back these same instances each time rather
		 * than creating new ones.
		 */
		private Fragment[] list;

		private CommentFragment commentFragment;
		private HelpFragment helpFragment;
		private MoreFragment moreFragment;

		public FragsAdapter(FragmentManager fm) {
			super(fm);

			list = new Fragment[3];

			commentFragment = new CommentFragment();
			helpFragment = new HelpFragment();
			moreFragment = new MoreFragment();

			list[0] = commentFragment;
			list[1] = helpFragment;
			list[2] = moreFragment;
		}

		@Override
		public Fragment getItem(int position) {
			return list[position];
		}

		@Override
		public int getCount() {
			// The page count comes from the tab titles, so mTitles must have at most three
			// entries. With four titles, getItem(3) would throw ArrayIndexOutOfBoundsException.
			return ScrollingTabsAdapter.mTitles.length;
		}
	}

	@Override
	public void onClick(View v) {
		// A transaction is begun on every click, but it is committed only in the left-button case.
		transaction = getActivity().getSupportFragmentManager().beginTransaction();
		switch (v.getId()) {
            case R.id.img_left_menu:
                transaction.replace(R.id.comment_container, new InfoFragment());
                transaction.commit();
                // commit only schedules the replacement, so this flag is already false before
                // InfoFragment is actually attached.
                MyData.IS_POSTS=false;
                break;
            case R.id.img_right_more:
                intent = new Intent();
                intent.setClass(mContext, ReleaseActivity.class);
                mContext.startActivity(intent);
                break;
            default:
                break;
		}
	}
}
