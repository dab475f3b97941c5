/*
 * City picker that builds a fixed list of 21 CityInfo entries, sorts it with a pinyin comparator,
 * shows it in a ListView and lets a letter sidebar jump within the list. initViews fills data and
 * calls setListViews, which prepares, sorts and installs the adapter; only then is the sidebar
 * listener registered, and that listener depends on the adapter. setListViews can run more than
 * once: the first call creates the adapter, and later calls refill it and notify.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.common.base.LBaseActivity;
import com.obritor.common.model.CityInfo;
import com.obritor.commonui.R;
import com.obritor.commonui.adapter.CityAreaAdapter;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.commonui.widget.view.SideBarView;
import com.brirevel.sunrunframwork.view.sidebar.CharacterParser;
import com.brirevel.sunrunframwork.view.sidebar.PinyinComparator;
import com.brirevel.sunrunframwork.view.sidebar.SideBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityActivity extends LBaseActivity {


    @BindView(R.id.titleBar)
    TitleBar         titleBar;
    @BindView(R.id.listView)
    ListView         listView;
    /**
     * The dialog text view and the sidebar use ids from the com.obritor R class, as the layout set
     * in onCreate does.
     */
    @BindView(com.obritor.R.id.tvDialog)
    TextView         tvDialog;
    @BindView(com.obritor.R.id.sidebar)
    SideBarView      sidebar;
    private CharacterParser  characterParser;
    private PinyinComparator pinyinComparator;
    private CityAreaAdapter  cityareaadapter;

    /**
     * Holds the cities; after setListViews it is sorted in place, and the adapter is built on this
     * list.
     */
    private List<CityInfo> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.obritor.R.layout.activity_select_city);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        // The sidebar receives tvDialog before any touch can arrive.
        sidebar.setTextView(tvDialog);
        data = new ArrayList<>();
        // Ids run from "0" to "20" in the order the entries are added; sorting in setListViews
        // drops that order.
        data.add(new CityInfo("0", "北京"));
        data.add(new CityInfo("1", "上海"));
        data.add(new CityInfo("2", "广州"));
        data.add(new CityInfo("3", "深圳"));
        data.add(new CityInfo("4", "武汉"));
        data.add(new CityInfo("5", "成都"));
        data.add(new CityInfo("6", "天津"));
        data.add(new CityInfo("7", "沈阳"));
        data.add(new CityInfo("8", "兰州"));
        data.add(new CityInfo("9", "杭州"));
        data.add(new CityInfo("10", "福州"));
        data.add(new CityInfo("11", "桂林"));
        data.add(new CityInfo("12", "包头"));
        data.add(new CityInfo("13", "武穴"));
        data.add(new CityInfo("14", "黄石"));
        data.add(new CityInfo("15", "黄冈"));
        data.add(new CityInfo("16", "上饶"));
        data.add(new CityInfo("17", "长春"));
        data.add(new CityInfo("18", "哈尔滨"));
        data.add(new CityInfo("19", "佳木斯"));
        data.add(new CityInfo("20", "拉萨"));
        setListViews();

        sidebar.setOnTouchingLetterChangedListener(new SideBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used: touching "B" asks the
                // adapter for the first row of section 'B'. A result of -1 means no entry has that
                // letter, so the list stays where it is.
                int position = cityareaadapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listView.setSelection(position);
                }
            }
        });
    }

    private void setListViews() {
        // filledData runs on the same list before sorting, so the comparator sees whatever it sets
        // on each entry.
        SideBarUtils.filledData(data);
        pinyinComparator = new PinyinComparator();
        characterParser = CharacterParser.getInstance();
        // Collections.sort reorders data itself, so the adapter receives the already-sorted list.
        Collections.sort(data, pinyinComparator);
        // A null adapter means this is the first call; later calls keep the adapter and swap its
        // contents.
        if (cityareaadapter == null) {
            cityareaadapter = new CityAreaAdapter(that, data);
            listView.setAdapter(cityareaadapter);
        } else {
            cityareaadapter.getData().clear();
            cityareaadapter.getData().addAll(data);
            cityareaadapter.notifyDataSetChanged();
        }
    }

}
