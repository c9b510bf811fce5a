/*
 * Supplies a fixed two-page pager of image views for a JazzyViewPager, each page's image taken
 * from MyData.IV_MAIN_PAGER by position. instantiateItem registers each view with the pager under
 * its position. destroyItem later looks the view up by that position to remove it, and
 * isViewFromObject also matches views wrapped in an OutlineContainer.
 */
package com.fz.guide.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.guide.tool.MyData;
import com.fz.guide.ui.helper.JazzyViewPager;
import com.fz.guide.ui.helper.OutlineContainer;

public class MypagerAdapter extends PagerAdapter{

	private Context mContext;
	private JazzyViewPager mJazzy;
	public MypagerAdapter(Context con,JazzyViewPager mviewpager,int count){
		mContext = con;
		mJazzy = mviewpager;
	}

	@Override
	public Object instantiateItem(ViewGroup container,int position){
		ImageView imag = new ImageView(mContext);
		imag.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		imag.setPadding(30, 30, 30, 30);
		// Only positions 0 and 1 get a background, matching getCount's 2.
		switch(position){
		case 0:
			imag.setBackgroundResource(MyData.IV_MAIN_PAGER[0]);
			break;
		case 1:
			imag.setBackgroundResource(MyData.IV_MAIN_PAGER[1]);
			break;

		}
		container.addView(imag, android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
		// Registering the view lets destroyItem's findViewFromObject(position) return the same
		// view for removal.
		mJazzy.setObjectForPosition(imag, position);
		return imag;
	}
	@Override
	public void destroyItem(ViewGroup container,int position,Object obj){
		container.removeView(mJazzy.findViewFromObject(position));
	}
	@Override
	public int getCount(){
		return 2;
	}
	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// For an OutlineContainer, the object returned by instantiateItem is compared with the
		// container's first child.
		if (view instanceof OutlineContainer) {
			return ((OutlineContainer) view).getChildAt(0) == obj;

		} else {
			return view == obj;
		}
	}
	
}
