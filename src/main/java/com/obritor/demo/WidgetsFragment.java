/*
 * Menu of four widget demos. The tapped position picks the class at the same index of fragments
 * and opens it in FragmentLoaderActivity. The title bar's right action starts MainActivity.
 */
package com.obritor.demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.util.RecycleHelper;
import com.obritor.commonui.activity.FragmentLoaderActivity;
import com.obritor.commonui.activity.MainActivity;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.demo.adapters.SimpleTextAdapter;
import com.obritor.dialog.fragment.DialogFragment;

import java.util.Arrays;

public class WidgetsFragment extends LBaseFragment {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;
    /**
     * Parallel to fragments: label i opens fragments[i], so both arrays keep four entries in
     * matching order. For example, index 1 opens DialogWidgetFragment.
     */
    String[] titles = new String[]{"按钮", "提示框", "对话框", "输入框"};
    /**
     * DialogFragment here is the one imported from com.obritor.dialog.fragment.
     */
    Class[] fragments = new Class[]{ButtonFragment.class, DialogWidgetFragment.class
            , DialogFragment.class, EditTextFragment.class};
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecycleHelper.setLinearLayoutManager(lRecyclerView, LinearLayout.VERTICAL);
        SimpleTextAdapter simpleTextAdapter = new SimpleTextAdapter(Arrays.asList(titles));
        lRecyclerView.setAdapter(simpleTextAdapter);
        // Draws a divider between the vertical rows.
        lRecyclerView.addItemDecoration(new DividerItemDecoration(that, LinearLayout.VERTICAL));

        simpleTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every entry goes straight to FragmentLoaderActivity. Unlike
                // ModuleCategoryFragment, there is no check for Fragment subclasses.
                FragmentLoaderActivity.startFragment(that, fragments[position]);
            }
        });
        // Same right action as ModulesFragment, which inflates the same layout.
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(that,MainActivity.class));
            }
        });
    }

    @Override
    public int getLayoutRes() {
        // Reuses demo_fragment_widget, the layout ModulesFragment also returns.
        return R.layout.demo_fragment_widget;
    }

    /**
     * Attaches an empty Bundle; the menu comes from fields, not from arguments.
     */
    public static WidgetsFragment newInstance() {
        Bundle args = new Bundle();
        WidgetsFragment fragment = new WidgetsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
