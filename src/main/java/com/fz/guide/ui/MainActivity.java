/*
 * Hosts the app's two-pane sliding layout, with a drawer fragment behind and a main fragment in
 * front. onCreate records this activity as the shared instance, makes sure a "FZGuide" folder
 * exists under MyData.SD_PATH, loads both fragments, configures the menu, and then builds the
 * school map from MyData.SchoolData. The static handler, mSlidingMenu and Mymap let other classes
 * reach this activity's state without holding a reference. Message 0 is routed to replaceFragment
 * through getInstance, which returns the activity recorded in onCreate once onCreate has run.
 */
package com.fz.guide.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.fz.fzguide.R;
import com.fz.guide.tool.MyData;
import com.fz.guide.tool.MyTool;
import com.fz.guide.ui.fragment.MainFragment;
import com.fz.guide.ui.fragment.SlideFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用界面驱动
 * 
 * @program : FZGuide
 */
public class MainActivity extends SlidingFragmentActivity {

    /**
     * Static so that fragments can call showContent or toggle on it. It is assigned in
     * LoadDefaultFragment, so it is null until the first onCreate.
     */
    public static SlidingMenu mSlidingMenu;
    /**
     * InfoFragment looks up entries by MyData.CurrentSchool. The whole map is replaced with a
     * freshly built one on every onCreate.
     */
    public static Map<String,Object> Mymap=new HashMap<String, Object>();//学校信息
    private static MainActivity instance=null;
    public File mFilePath;
    /**
     * Starts at 0, so the first Back press always sees a gap far above 2000 ms and only shows the
     * toast.
     */
    private long mExitTime;// 用于退出时的时间间隔判断
    private FragmentTransaction transaction;
    public static MainActivity getInstance() {
        if (instance == null)
            instance = new MainActivity();
        return instance;
    }

    private Activity mContext;


    /**
     * 主界面消息处理机制
     */
    public static Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            // getInt returns 0 for a missing key, so a message without "Index" behaves as index 0.
            Bundle bundle = msg.getData();
            int Index = bundle.getInt("Index");
            switch (msg.what) {
                case 0://侧栏和主界面交互控制
                    MainActivity.getInstance().replaceFragment(Index);
                    break;

                // Message 1 is accepted and ignored.
                case 1:
                    break;
            }
        }
    };

    /**
     * 程序入口点
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mContext = this;
        // Set before the fragments are loaded, so later handler messages reach this running
        // activity.
        instance = this;
        //判断是否存在程序目录
        mFilePath=new File(MyData.SD_PATH+"/FZGuide");
        if(!mFilePath.exists()){
            mFilePath.mkdirs();
        }
        // The network check only decides whether to log; startup continues either way.
        if (isOpenNetwork()) {
            Log.i("MainView", "主界面运行.");
        }
        LoadDefaultFragment();
        // Splits the data on "<" and rebuilds the map. commit() above only schedules the
        // fragments, so their views are normally created after this map is filled.
        Mymap=MyTool.CreatData(MyData.SchoolData.split("<"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        if (isOpenNetwork()) {
            Log.i("MainView", "主界面运行.");
        }
        super.onRestart();
    }

    // 返回键两次退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 ms and 11500 ms are 1500 ms apart, so the second press
            // exits. Presses at 10000 ms and 12500 ms are 2500 ms apart, so the second shows the
            // toast again and resets the timer.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                // Ends the process after finish, so static state such as Mymap and mSlidingMenu
                // starts over on the next launch.
                System.exit(0);
            }
            // Returning true consumes Back, so the default finish does not run on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    // 填充主View界面[DrawerView]为Listview的Fragment
    @SuppressLint("NewApi")
    public void LoadDefaultFragment() {
        mContext = this;
        // 初始化SlideMenu
        setBehindContentView(R.layout.activity_drawer);
        // 填充其主界面为SlideFragment，并添加至一级界面中
        transaction = getSupportFragmentManager().beginTransaction();
        SlideFragment slideFragment = new SlideFragment();
        MainFragment mainFragment = new MainFragment();
        transaction.replace(R.id.drawerView_container, slideFragment);
        transaction.replace(R.id.mainView_container, mainFragment);
        transaction.commit();

        // 侧滑配置
        mSlidingMenu = getSlidingMenu();
        mSlidingMenu.setShadowWidth(1);
        // Leaves 80 pixels of the main content visible while the menu is open.
        mSlidingMenu.setBehindOffset(80);
        mSlidingMenu.setShadowDrawable(R.drawable.shadow);
        // Replaces the width of 1 set above with the dimension resource value.
        mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        mSlidingMenu.setFadeDegree(0.35f);
        mSlidingMenu.setFadeEnabled(true);
        // Lets a swipe anywhere on the main content open the menu.
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        mSlidingMenu.setBackgroundColor(getResources().getColor(
                android.R.color.background_dark));
    }

    // 替换不同的主界面
    @SuppressLint("NewApi")
    public void replaceFragment(int Index) {
        Fragment fragment = null;
        if (fragment != null) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.mainView_container, fragment).commit();
            mSlidingMenu.showContent();
        }
    }

    // 打开或关闭DrawerView控件
    public void ToggleDrawer(){
        // toggle() from SlidingFragmentActivity opens the menu when closed and closes it when
        // open.
        toggle();
    }

    // 查询网络状态
    private boolean isOpenNetwork() {
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, and that case returns false.
        if (connManager.getActiveNetworkInfo() != null) {
            return connManager.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }


}
