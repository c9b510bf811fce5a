/*
 * Shows one section of a dormitory record as a list, with a heading row first and then label/value
 * rows. The constructor splits Data.Template and the message on ">" into parallel arrays of labels
 * and values, then copies out the section chosen by mTag into SubTemplateArray and SubArray.
 * getCount and getView read only those two sub-arrays, so the slice fixed at construction is the
 * whole list. getView restyles recycled rows and marks missing values with a placeholder.
 */
package com.fz.guide.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.fzguide.R;
import com.fz.guide.tool.Data;

public class InfoAdapter extends BaseAdapter {
	public Activity mContext;
	public String[] TemplateArray;// 如果进行排版或者修改模板名字请更改对应的data.java中的template;
	public String[] Array;
	public String[] SubTemplateArray;
	public String[] SubArray;
	public int count = 0;
	public int flag;
	public int index;

	public InfoAdapter(Activity mContext, String message, int mTag) {
		this.mContext = mContext;
		this.flag=mTag;
		index=0;
		//获取完整的模板信息
		TemplateArray = Data.Template.split(">");
		//获取完整的宿舍信息
		Array = message.split(">");
		
		// Each tag takes a contiguous slice of the parallel arrays: 1 takes indices 0–2, 2 takes
		// 3–8, 3 takes 9–16 and 4 takes 17–26, so both arrays must reach the slice end or the copy
		// throws ArrayIndexOutOfBoundsException.
		switch (mTag) {
		case 1:
			 SubTemplateArray = new String[3];
			 SubArray=new String[3];
			for (int i = 0; i < SubTemplateArray.length; i++) {
				SubTemplateArray[i] = TemplateArray[i];
				SubArray[i]=Array[i];
			}
			break;
		case 2:
			 SubTemplateArray = new String[6];
			 SubArray=new String[6];
			for (int i = 0; i < SubTemplateArray.length; i++) {
				SubTemplateArray[i] = TemplateArray[i+3];
				SubArray[i]=Array[i+3];
			}
			break;
		case 3:
			 SubTemplateArray = new String[8];
			 SubArray=new String[8];
			for (int i = 0; i < SubTemplateArray.length; i++) {
				SubTemplateArray[i] = TemplateArray[i+9];
				SubArray[i]=Array[i+9];
			}
			break;
		case 4:
			 SubTemplateArray = new String[10];
			 SubArray=new String[10];
			for (int i = 0; i < SubTemplateArray.length; i++) {
				SubTemplateArray[i] = TemplateArray[i+17];
				SubArray[i]=Array[i+17];
			}
			break;
		case 5:
			 // Tag 5 takes every field from index 27 on. With 30 fields it makes 3 rows: a fixed
			 // heading, then rows labelled "1" and "2". Fewer than 27 fields gives a negative
			 // array size.
			 SubTemplateArray = new String[Array.length-27];
			 SubArray=new String[Array.length-27];
			for (int i = 0; i < SubTemplateArray.length; i++) {
				SubArray[i]=Array[i+27];
				SubTemplateArray[0]="宿舍设施";
				// 首位保留标题，其余用序号
				if (i > 0) {
					SubTemplateArray[i]=i+"";
				}
			}
			break;
		case 6:
			SubTemplateArray=new String[2];
			SubArray=new String[2];
			SubTemplateArray[0]="特别声明";
			SubArray[1]="此信息来自本学校学生的问卷调查，如有错误或缺失望指正和补充";
		break;
		default:
			break;
		}
	}

	@Override
	public int getCount() {
		// The row count is the length of the chosen slice, including the heading row.
		return SubArray.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed, so row data is reached through SubArray by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_info, null);
			// The holder is stored as the tag before its fields are filled. This works because the
			// tag holds the same object, so later lookups see the filled views.
			convertView.setTag(holder);
			// 控件初始化
			holder.imgView_info_photo = (ImageView) convertView
					.findViewById(R.id.iv_item_info_photo);
			holder.tv_info_content = (TextView) convertView.findViewById(R.id.tv_item_info_content);
			holder.tv_info_question=(TextView)convertView.findViewById(R.id.tv_item_info_question);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Row 0 shows only the heading, with an icon, larger text and an empty value.
		if(position ==0){//首位用于显示大标题
			holder.imgView_info_photo.setBackgroundResource(R.drawable.ico_task);
			holder.tv_info_question.setText(SubTemplateArray[position]);
			holder.tv_info_question.setTextSize(18);
			holder.tv_info_content.setText(null);
		}else{
		// 复用的视图可能来自标题行或空白行，先恢复普通行的样式
		holder.imgView_info_photo.setBackgroundResource(0);
		holder.tv_info_question.setTextSize(15);
		holder.tv_info_content.setTextColor(mContext.getResources().getColor(R.color.holo_blue));
		// 向空格中填入提示信息
		// 如果没有相关信息
		if (SubArray[position].equals(" ")) {
			holder.tv_info_question.setText(SubTemplateArray[position]);
			holder.tv_info_content.setText("有待完善");
			holder.tv_info_content.setTextColor(mContext.getResources().getColor(R.color.bg_improve));
		} else {// 填入信息
			holder.tv_info_content.setText(SubArray[position].toString());
			holder.tv_info_question.setText(SubTemplateArray[position]);
			}
			}
		return convertView;
	}

	/**
	 * Caches a row's three views in its tag, so findViewById runs once per inflated row rather
	 * than on every bind.
	 */
	public static class ViewHolder {
		ImageView imgView_info_photo;
		TextView tv_info_content;
		TextView tv_info_question;
	}

}
