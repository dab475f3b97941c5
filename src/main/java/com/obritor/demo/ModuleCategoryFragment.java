/*
 * Shows a titled list of screen names received through its arguments and opens the screen class at
 * the tapped index. ModulesFragment fills the "titles", "title" and "fragments" keys, and
 * titles[i] labels the row whose class is fragments[i]. Fragment subclasses open through
 * FragmentLoaderActivity; any other class starts as an Activity via an Intent.
 */
package com.obritor.demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.demo.adapters.SimpleTextAdapter;

import java.util.Arrays;

public class ModuleCategoryFragment extends LBaseFragment {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecycleHelper.setLinearLayoutManager(lRecyclerView, LinearLayout.VERTICAL);
        // The two arrays are read as parallel: one position indexes both, so they must be equally
        // long.
        titles = getArguments().getStringArray("titles");
        fragments = (Class[]) getArguments().getSerializable("fragments");
        // Concatenating with "" always yields a String. If the key is absent, the title reads
        // null.
        titleBar.setTitle(""+getArguments().getString("title"));
        SimpleTextAdapter simpleTextAdapter = new SimpleTextAdapter(Arrays.asList(titles));
        lRecyclerView.setAdapter(simpleTextAdapter);
        lRecyclerView.addItemDecoration(new DividerItemDecoration(that, LinearLayout.VERTICAL));

        simpleTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Class aClass = fragments[position];
                // isAssignableFrom is true for Fragment and its subclasses, so only those go to
                // FragmentLoaderActivity. An Activity class, for example, falls to the Intent
                // branch.
                if (Fragment.class.isAssignableFrom(aClass)){
                    FragmentLoaderActivity.startFragment(that, aClass);
                }else{
                    startActivity(new Intent(that, aClass));
                }
            }
        });
    }
    /**
     * Both arrays stay empty until onViewCreated replaces them with the argument values.
     */
    String[] titles = new String[0];
    Class[] fragments = new Class[0];

    @Override
    public int getLayoutRes() {
        return R.layout.demo_fragment_module_category;
    }

    public static ModuleCategoryFragment newInstance() {
        Bundle args = new Bundle();
        ModuleCategoryFragment fragment = new ModuleCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
