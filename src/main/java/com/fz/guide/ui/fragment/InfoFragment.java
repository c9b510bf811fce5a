/*
 * Fills the school information screen for MyData.CurrentSchool. It looks up that school's record
 * string in MainActivity.Mymap and hands it to four InfoAdapters with section numbers 2 to 5. Each
 * ListView is then passed to MyTool to set its height. If the lookup throws, AddActivity is opened
 * and the host activity finishes. Clicks: the back arrow finishes the host, the posts text swaps
 * PostsFragment into comment_container and sets MyData.IS_POSTS, and the change button opens
 * WebActivity with flag "info".
 */
package com.fz.guide.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fz.fzguide.R;
import com.fz.guide.adapter.InfoAdapter;
import com.fz.guide.tool.MyData;
import com.fz.guide.tool.MyTool;
import com.fz.guide.ui.AddActivity;
import com.fz.guide.ui.MainActivity;
import com.fz.guide.ui.WebActivity;

/**
 *校园信息界面
 */
public class InfoFragment extends Fragment implements View.OnClickListener {

	private FragmentTransaction transaction;
	private Button btnChange; //修改信息按钮
	public View InfoView = null;
	public Activity mContext;
	public ImageView ivBack; // 返回按钮
	public TextView tvTitle; // 标题
	public ListView lvDormitory;//学生公寓
	public ListView lvFacility;//教学设施
	public ListView lvLife;//学生生活
	public ListView lvPeriphery;//学校周边
    public Intent intent;
    /**
     * Stays null when no school is selected or the lookup fails; both cases skip the adapter
     * setup.
     */
    public String StrSchool=null;
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// 加载SchoolInfo图形界面
        InfoView = inflater.inflate(R.layout.fragment_info, null);
		// init looks up views through InfoView, so it can only run after the inflate above.
		init();
		return InfoView;
	}

	/**
	 * 初始化
	 */
	private void init() {
		// The host activity; the back arrow and a failed lookup both finish it.
		mContext = getActivity();
		tvTitle = (TextView) InfoView.findViewById(R.id.tv_bar_title);
		ivBack = (ImageView) InfoView.findViewById(R.id.img_left_menu);
        btnChange=(Button) InfoView.findViewById(R.id.btn_change);
		ivBack.setOnClickListener(this);
        btnChange.setOnClickListener(this);
		InfoView.findViewById(R.id.tv_info_posts).setOnClickListener(this);
		tvTitle.setText(MyData.CurrentSchool);

        lvDormitory=(ListView) InfoView.findViewById(R.id.lv_info_dormitory);
        lvFacility=(ListView) InfoView.findViewById(R.id.lv_info_facility);
        lvLife=(ListView) InfoView.findViewById(R.id.lv_info_life);
        lvPeriphery=(ListView) InfoView.findViewById(R.id.lv_info_periphery);

        if (MyData.CurrentSchool != null) {
            try{
                // Map.get returns null for an unknown school, so toString throws and control moves
                // to the catch block.
                StrSchool=MainActivity.Mymap.get(MyData.CurrentSchool).toString();//从MAP易查找的schoolInfo中按当前学校提取信息
            }catch (Exception e){
                intent=new Intent();
                intent.setClass(mContext, AddActivity.class);
                mContext.startActivity(intent);
                // init still continues after this with StrSchool null, so no adapters are set and
                // the view is still returned.
                mContext.finish();
            }
        }
	    if(StrSchool !=null) {
            // The last argument selects the section of the same record: 2 dormitory, 3 facility, 4
            // life, 5 periphery, matching the field comments.
            InfoAdapter adapterDorm=new InfoAdapter(mContext,StrSchool,2);//设置Listview适配器
            InfoAdapter adapterFacil=new InfoAdapter(mContext,StrSchool,3);//设置Listview适配器
            InfoAdapter adapterLife=new InfoAdapter(mContext,StrSchool,4);//设置Listview适配器
            InfoAdapter adapterPerihery=new InfoAdapter(mContext,StrSchool,5);//设置Listview适配器
           //学生公寓
            lvDormitory.setAdapter(adapterDorm);
            // Each list receives its adapter before MyTool is called on it.
            MyTool.setListViewHeightBasedOnChildren(lvDormitory);
            //教学设施
            lvFacility.setAdapter(adapterFacil);
            MyTool.setListViewHeightBasedOnChildren(lvFacility);
            //学生生活
            lvLife.setAdapter(adapterLife);
            MyTool.setListViewHeightBasedOnChildren(lvLife);
            //学校周边
            lvPeriphery.setAdapter(adapterPerihery);
            MyTool.setListViewHeightBasedOnChildren(lvPeriphery);
        }
	}

	@Override
	public void onClick(View v) {
		// Begun on every click, but only the posts branch commits it.
		transaction = getActivity().getSupportFragmentManager()
				.beginTransaction();
		switch (v.getId()) {
		case R.id.img_left_menu:
			mContext.finish();
			break;
		case R.id.tv_info_posts:
			// The host activity's fragment manager resolves R.id.comment_container in the host's
			// view hierarchy, so the container must be there.
			transaction.replace(R.id.comment_container, new PostsFragment());
			transaction.commit();
			// Set after commit is scheduled, marking that the posts view is showing.
			MyData.IS_POSTS = true;
			break;
        case R.id.btn_change:
            intent=new Intent();
            intent.setClass(mContext, WebActivity.class);
            // "info" selects the info form and the "问题修改" title in WebActivity.
            intent.putExtra("flag","info");
            mContext.startActivity(intent);
            break;
		}
	}

}
