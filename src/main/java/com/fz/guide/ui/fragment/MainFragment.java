/*
 * Builds the home screen in one of two modes, chosen by the shared MyData.CurrentCity value when
 * the view is created. With no city it shows a header of selectable panels and a JazzyViewPager
 * above an otherwise empty list. With a province name or the "211"/"985" key it fills the list
 * with the matching string-array of school names. A Timer posts to mHandler every four seconds in
 * either mode, and the handler flips the pager between its first two pages. Buttons and rows
 * either start another activity or write a new CurrentCity and replace the container with a fresh
 * MainFragment, so each mode change rebuilds the whole fragment.
 */
package com.fz.guide.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fz.fzguide.R;
import com.fz.guide.adapter.MypagerAdapter;
import com.fz.guide.tool.MyData;
import com.fz.guide.ui.FeedBackActivity;
import com.fz.guide.ui.InfoActivity;
import com.fz.guide.ui.MainActivity;
import com.fz.guide.ui.WebActivity;
import com.fz.guide.ui.helper.JazzyViewPager;
import com.fz.guide.widget.XListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

// 此碎片用来显示应用主界面
public class MainFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Set in Init from getActivity() and used as the Context for every Intent this fragment
     * starts.
     */
    private Activity mContext; // 全局上下文，用来加载数据
    private JazzyViewPager mJazzy; // 可侧滑的自定义viewpager
    private SlidingMenu menu; // 侧滑组件

    private ImageView ivSlider; // 侧滑开关控件
    private TextView tvTitle; // 主界面标题控件
    private TextView ivHome; // 更多按钮控件

    private XListView listView; // 主要显示列表
    private View headerView; // 列表的headerview
    private View mainView; // 主界面

    /**
     * View211, View985 and ViewMore are looked up with the same ids as School211, School985 and
     * SchoolNormal, so each pair refers to the same header view.
     */
    private View View211; //
    private View View985; // 这三个View为主界面选择关注学校按钮的布局
    private View ViewMore;

    /**
     * Stays null on the home screen; onItemClick uses that null to know the rows have no school
     * behind them.
     */
    public String[] SchoolData; // 当前城市对应的学校名称数据
    /**
     * Rows for the SimpleAdapter, one map per school under the key "school"; GetData appends to
     * it.
     */
    private List<Map<String, Object>> list=new ArrayList<>();

    private Intent intent;
    /**
     * Copied from MyData.HomeClick or MyData.OtherClick in Init, then compared with the same
     * constants in onClick to pick what the right bar button does.
     */
    private int ClickFlag=0; // 标志位来标识标题的跳转方式，应该可以用其他方法代替

    /**
     * Started in Init and cancelled in onDestroyView. Its task runs on the Timer's own thread,
     * which is why it only posts a message instead of touching the pager directly.
     */
    private Timer timer;

    private FragmentTransaction transaction;

    private View ViewPop;

    // 三个控件负责负责实现主界面选择模块跳转
    private View School211;
    private View School985;
    private View SchoolNormal;

    // handle机制处理消息，在两页之间轮换
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the Looper of the thread that created the Handler, so setCurrentItem is
            // called there rather than on the timer thread.
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Only pages 0 and 1 take part: 0 goes to 1 and 1 goes back to 0. Any other
                    // current page is left alone, so the rotation pauses until the user returns to
                    // one of the first two pages.
                    if(mJazzy.getCurrentItem() == 0){
                        mJazzy.setCurrentItem(1);
                    }else if(mJazzy.getCurrentItem() == 1){
                        mJazzy.setCurrentItem(0);
                    }
                    break;
                default:
                    break;
            }
        };
    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Init looks up views in both mainView and headerView, so both layouts must be inflated
        // before it is called.
        mainView=inflater.inflate(R.layout.fragment_main, null);

        headerView=inflater.inflate(R.layout.fragment_main_header, null);

        Init();

        // Must follow Init and come before the next line, because this call is what assigns
        // mJazzy; addIgnoredView would otherwise receive null.
        setupJazziness(JazzyViewPager.TransitionEffect.Tablet); // 设置平板动画

        // Registers the pager with the activity-wide sliding menu as an ignored view, so swipes on
        // the pager do not drag the menu.
        MainActivity.mSlidingMenu.addIgnoredView(mJazzy);

        return mainView;
    }

    // 通过菜单项切换翻页动画
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu titles act as commands. The literal "Toggle Fade" flips fading; any other title
        // must exactly match a TransitionEffect constant name, because valueOf throws
        // IllegalArgumentException for anything else.
        if (item.getTitle().toString().equals("Toggle Fade")) {
            mJazzy.setFadeEnabled(!mJazzy.getFadeEnabled());
        } else {
            JazzyViewPager.TransitionEffect effect = JazzyViewPager.TransitionEffect.valueOf(item.getTitle().toString());
            // Going through setupJazziness also installs a new adapter and jumps the pager back to
            // page 1.
            setupJazziness(effect);
        }
        return true;
    }

    // 设置翻页动画
    private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
        // Looked up in headerView, not mainView, because the pager sits in the header layout; each
        // call fetches the same view again.
        mJazzy = (JazzyViewPager)headerView.findViewById(R.id.vp_main_fragment);
        mJazzy.setTransitionEffect(effect);
        // A new MypagerAdapter is created on every call, so changing the effect also replaces the
        // adapter.
        mJazzy.setAdapter(new MypagerAdapter(getActivity(),mJazzy,0));
        mJazzy.setPageMargin(30);
        // Starts on page 1; the handler then alternates it with page 0.
        mJazzy.setCurrentItem(1);
    }

    private void Init(){
        mContext=getActivity();
        // Casts the host activity, so a host that is not a SlidingFragmentActivity causes a
        // ClassCastException here.
        menu=((SlidingFragmentActivity)getActivity()).getSlidingMenu();
        listView=(XListView)mainView.findViewById(R.id.lv_main_treasure);
        ivSlider=(ImageView)mainView.findViewById(R.id.img_left_menu);
        tvTitle=(TextView)mainView.findViewById(R.id.tv_bar_title);
        ivHome=(TextView)mainView.findViewById(R.id.img_right_more);
        ViewPop=mainView.findViewById(R.id.ly_popupwindow);

        View211=headerView.findViewById(R.id.ly_main_header_211);
        View985=headerView.findViewById(R.id.ly_main_header_985);
        ViewMore=headerView.findViewById(R.id.ly_main_header_normal);

        School211=headerView.findViewById(R.id.ly_main_header_211);
        School985=headerView.findViewById(R.id.ly_main_header_985);
        SchoolNormal=headerView.findViewById(R.id.ly_main_header_normal);

        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);

        // CurrentCity is read only here, so later changes do not affect this instance; callers set
        // it and then replace the fragment.
        String city=MyData.CurrentCity;
        Resources res=getResources();

        if(city==null){
            // 如果城市为空,界面显示header界面(主界面选择关注学校图片界面),更新更多按钮的内容为add标识并换个背景图片
            listView.setAdapter(null);
            // The header with the school panels and the pager is added only in this mode, so the
            // pager is not part of the list when a city is set.
            listView.addHeaderView(headerView);
            listView.setDivider(null);
            ClickFlag=MyData.HomeClick;
            ivHome.setBackgroundResource(R.drawable.bt_add_to_label);

        }else{
            // 城市不为空，则说明点击了某个选择按钮或城市加载了学校列表，相反的，更新界面中相关显示数据
            tvTitle.setText(MyData.CurrentCity);
            ClickFlag=MyData.OtherClick;
            ivHome.setBackgroundResource(R.drawable.btn_home);

            // Each province name selects its own string-array resource, and the keys "985" and
            // "211" written by onClick select the two special arrays. For example, "上海" loads
            // shanghai_province_item.
            if(city.equals("北京")){
                SchoolData=res.getStringArray(R.array.beijin_province_item);
            }
            else if(city.equals("天津")){
                SchoolData=res.getStringArray(R.array.tianjin_province_item);
            }
            else if(city.equals("河北")){
                SchoolData=res.getStringArray(R.array.heibei_province_item);
            }
            else if(city.equals("山西")){
                SchoolData=res.getStringArray(R.array.shanxi1_province_item);
            }
            else if(city.equals("内蒙古")){
                SchoolData=res.getStringArray(R.array.neimenggu_province_item);
            }else if(city.equals("辽宁")){
                SchoolData=res.getStringArray(R.array.liaoning_province_item);
            }
            else if(city.equals("吉林")){
                SchoolData=res.getStringArray(R.array.jilin_province_item);
            }
            else if(city.equals("黑龙江")){
                SchoolData=res.getStringArray(R.array.heilongjiang_province_item);
            }
            else if(city.equals("上海")){
                SchoolData=res.getStringArray(R.array.shanghai_province_item);
            }
            else if(city.equals("江苏")){
                SchoolData=res.getStringArray(R.array.jiangsu_province_item);
            }
            else if(city.equals("浙江")){
                SchoolData=res.getStringArray(R.array.zhejiang_province_item);
            }
            else if(city.equals("安徽")){
                SchoolData=res.getStringArray(R.array.anhui_province_item);
            }
            else if(city.equals("福建")){
                SchoolData=res.getStringArray(R.array.fujian_province_item);
            }
            else if(city.equals("江西")){
                SchoolData=res.getStringArray(R.array.jiangxi_province_item);
            }
            else if(city.equals("山东")){
                SchoolData=res.getStringArray(R.array.shandong_province_item);
            }
            else if(city.equals("河南")){
                SchoolData=res.getStringArray(R.array.henan_province_item);
            }
            else if(city.equals("湖北")){
                SchoolData=res.getStringArray(R.array.hubei_province_item);
            }
            else if(city.equals("湖南")){
                SchoolData=res.getStringArray(R.array.hunan_province_item);
            }
            else if(city.equals("广东")){
                SchoolData=res.getStringArray(R.array.guangdong_province_item);
            }
            else if(city.equals("广西")){
                SchoolData=res.getStringArray(R.array.guangxi_province_item);
            }
            else if(city.equals("海南")){
                SchoolData=res.getStringArray(R.array.hainan_province_item);
            }
            else if(city.equals("重庆")){
                SchoolData=res.getStringArray(R.array.chongqing_province_item);
            }
            else if(city.equals("四川")){
                SchoolData=res.getStringArray(R.array.sichuan_province_item);
            }
            else if(city.equals("贵州")){
                SchoolData=res.getStringArray(R.array.guizhou_province_item);
            }
            else if(city.equals("云南")){
                SchoolData=res.getStringArray(R.array.yunnan_province_item);
            }
            else if(city.equals("西藏")){
                SchoolData=res.getStringArray(R.array.xizang_province_item);
            }
            else if(city.equals("陕西")){
                SchoolData=res.getStringArray(R.array.shanxi2_province_item);
            }
            else if(city.equals("甘肃")){
                SchoolData=res.getStringArray(R.array.gansu_province_item);
            }
            else if(city.equals("青海")){
                SchoolData=res.getStringArray(R.array.qinghai_province_item);
            }
            else if(city.equals("宁夏")){
                SchoolData=res.getStringArray(R.array.linxia_province_item);
            }
            else if(city.equals("新疆")){
                SchoolData=res.getStringArray(R.array.xinjiang_province_item);
            }
            else if(city.equals("985")){
                SchoolData=res.getStringArray(R.array.school_985_item);
            }
            else if(city.equals("211")){
                SchoolData=res.getStringArray(R.array.school_211_item);
            }

            // 设置学校列表并初始化列表数据
            SimpleAdapter adapter= new SimpleAdapter(
                    getActivity(),
                    GetData(),
                    R.layout.item_select_school,
                    new String[]{"school"},
                    new int[]{R.id.tv_item_select_school});
            // The adapter binds each map's "school" value to tv_item_select_school. GetData ran
            // when the adapter was built, so the chain above had to assign SchoolData first.
            listView.setAdapter(adapter);
        }

        // Both modes share this fragment as listener; onItemClick tells them apart by SchoolData
        // and onClick by view id.
        listView.setOnItemClickListener(this);

        ivSlider.setOnClickListener(this);
        ivHome.setOnClickListener(this);

        School211.setOnClickListener(this);
        School985.setOnClickListener(this);
        SchoolNormal.setOnClickListener(this);

        View211.setOnClickListener(this);
        View985.setOnClickListener(this);
        ViewMore.setOnClickListener(this);

        // 定时器定时发送handler消息，由mHandler切换页面
        timer=new Timer();
        // First tick after 4000 ms, then every 4000 ms. It is scheduled in both modes, even though
        // the pager is only in the list on the home screen.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Only what=0 is ever sent; mHandler ignores every other code.
                Message msg=new Message();
                msg.what=0;
                mHandler.sendMessage(msg);
            }
        }, 4000, 4000);
    }

    // 界面销毁时停止轮播定时器
    @Override
    public void onDestroyView() {
        // Stops further ticks once the view is gone; otherwise the timer thread would keep posting
        // messages that move a pager whose view has been destroyed.
        timer.cancel();
        super.onDestroyView();
    }

    // 设置列表的初始数据
    private List<Map<String, Object>> GetData(){
        // Appends to the existing list instead of replacing it. A new fragment starts with an
        // empty list, so three names in SchoolData yield exactly three rows.
        for(int i=0;i<SchoolData.length;i++){
            Map<String, Object> map=new HashMap<String, Object>();
            map.put("school", SchoolData[i]);
            list.add(map);
        }
        return list;
    }

    // 响应列表点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 主界面没有学校列表，点击头部不跳转
        if (SchoolData == null) {
            return;
        }
        intent =new Intent();
        intent.setClass(mContext, InfoActivity.class);
        // Row positions are offset by one from SchoolData: position 1 opens SchoolData[0], and
        // position 2 opens SchoolData[1].
        intent.putExtra("SchoolName", SchoolData[position-1]);
        mContext.startActivity(intent);
    }

    // 响应视图按钮点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_main_header_211:
                // The 211 and 985 panels write their key into CurrentCity before committing, so
                // the new MainFragment's Init finds the key and loads the matching list.
                transaction=getActivity().getSupportFragmentManager().beginTransaction();
                MyData.CurrentCity="211";
                // Replacing the container removes this fragment, whose onDestroyView then cancels
                // its timer.
                transaction.replace(R.id.mainView_container,new MainFragment());
                transaction.commit();
                break;
            case R.id.ly_main_header_985:
                transaction=getActivity().getSupportFragmentManager().beginTransaction();
                MyData.CurrentCity="985";
                transaction.replace(R.id.mainView_container,new MainFragment());
                transaction.commit();
                break;
            // The third panel opens FeedBackActivity instead of loading a list.
            case R.id.ly_main_header_normal:
                intent=new Intent();
                intent.setClass(mContext, FeedBackActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.img_left_menu:
                // Uses the static menu on MainActivity, not the menu field set in Init.
                MainActivity.mSlidingMenu.toggle();
                break;
            case R.id.img_right_more:
                // In home mode the right button opens WebActivity with the extra "flag" set to
                // "add".
                if(ClickFlag==MyData.HomeClick){
                    intent=new Intent();
                    intent.setClass(mContext, WebActivity.class);
                    intent.putExtra("flag", "add");
                    mContext.startActivity(intent);
                }else if(ClickFlag==MyData.OtherClick){
                    transaction=getActivity().getSupportFragmentManager().beginTransaction();
                    // In list mode the right button clears the city and rebuilds the fragment,
                    // which brings back the home header.
                    MyData.CurrentCity=null;
                    transaction.replace(R.id.mainView_container,new MainFragment());
                    transaction.commit();
                }
                break;
            default:
                break;
        }
    }
}
