/*
 * Fills the side menu with province names from the province_item string array, shown under a
 * non-clickable header. Tapping a province writes it to MyData.CurrentCity, replaces the main
 * container with a new MainFragment that reads that value, and toggles the menu.
 */
package com.fz.guide.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;

import com.fz.fzguide.R;
import com.fz.guide.tool.MyData;
import com.fz.guide.widget.XListView;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 此碎片负责侧滑界面的显示
public class SlideFragment extends Fragment implements AdapterView.OnItemClickListener {

    public View sliderView;
    public View headerView;

    private SlidingMenu menu;
    private FragmentTransaction transaction;

    public XListView listView;
    public List<Map<String, Object>> list=new ArrayList<Map<String,Object>>();

    public String[] city;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        sliderView=inflater.inflate(R.layout.fragment_slider, null);
        headerView=inflater.inflate(R.layout.fragment_slider_header, null);
        // Fetched before init so that onItemClick can toggle the menu; the host must be a
        // SlidingFragmentActivity or the cast fails.
        menu=((SlidingFragmentActivity)getActivity()).getSlidingMenu();
        init();

        return sliderView;
    }

    void init(){
        listView=(XListView)sliderView.findViewById(R.id.lv_slider);
        SimpleAdapter adapter=new SimpleAdapter(getActivity(),
                getData(),
                R.layout.item_slider,
                new String[]{"city"},
                new int[]{R.id.tv_slider_item});
        listView.setAdapter(adapter);
        // The header is added after the adapter has been set.
        listView.addHeaderView(headerView);
        headerView.setClickable(false);
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setOnItemClickListener(this);
    }

    private List<Map<String, Object>> getData() {
        Resources res=getResources();
        // Kept in the city field because onItemClick maps row positions back into this same array.
        city=res.getStringArray(R.array.province_item);
        for(int i=0;i<city.length;i++){
            Map<String,Object> map=new HashMap<String, Object>();
            map.put("city", city[i]);
            list.add(map);
        }
        return list;
    }

    // 前两项为列表头部，点击城市项后切换主界面
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions 0 and 1 are not provinces; position 2 maps to city[0], position 3 to city[1],
        // and so on.
        if(position>=2){
            transaction= getActivity().getSupportFragmentManager().beginTransaction();
            // Set before the new MainFragment is built, since its Init reads CurrentCity to choose
            // the school list.
            MyData.CurrentCity=city[position-2];
            transaction.replace(R.id.mainView_container, new MainFragment());
            transaction.commit();
            // toggle(true) animates the change; because the tap happened in the open menu, the
            // toggle closes it.
            menu.toggle(true);
        }
    }
}
