/*
 * Sets up a screen by inflating activity_dingyue_zizhi_select and binding its tagZizhi flow layout
 * through ButterKnife; update callbacks are passed on to LBaseActivity unchanged.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.util.SparseArray;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.mine.mode.CompanyApt;
import com.obritor.zhaobiao.adapters.SaixuanSpinnerTagAdapter;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ZhaobiaoZizhiSelectActivty extends LBaseActivity {
    private SaixuanSpinnerTagAdapter spinnerTagAdapter;
    private TagFlowLayout.OnTagClickListener onTagClickListener;
    private TagFlowLayout.OnTagClickListener onTagClickListener2;
    @BindView(R.id.tagZizhi)
    TagFlowLayout tagZizhi;
    List<CompanyApt> ziZhiSet = new ArrayList<>();
    SparseArray selecCache = new SparseArray();
    List<CompanyApt> ziZhiAddSet = new ArrayList<>();
    int clickIndex = 0;
    String mPid = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dingyue_zizhi_select);
        // Binding must follow setContentView, because ButterKnife searches the window's decor view
        // and the required tagZizhi lookup would throw before the layout is inflated.
        ButterKnife.bind(this);


    }




    @Override
    public void nofityUpdate(int requestCode, BaseBean data) {
        // Only the base class handling in LBaseActivity runs for each request result.
        super.nofityUpdate(requestCode, data);

    }




}
