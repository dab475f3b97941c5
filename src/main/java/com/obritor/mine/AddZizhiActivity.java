/*
 * Lets the user check several company qualifications from a list loaded from the server and
 * returns them to the caller. onCreate runs initViews, initData and initListener in that order, so
 * the adapter exists before the reply can reach nofityUpdate. The reply fills the adapter and
 * re-checks entries passed in under "addApt". Save puts the checked items back under that same key
 * and finishes with RESULT_OK.
 */
package com.obritor.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.CenterLayoutManager;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.obritor.mine.adapter.AddZiZhiAdapter;
import com.obritor.mine.mode.CompanyApt;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddZizhiActivity extends LBaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AddZiZhiAdapter addZiZhiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zizhi);
        ButterKnife.bind(this);

        initViews();

        initData();

        initListener();

    }

    private void initListener() {
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the launching intent, so the output key "addApt" matches the input key
                // read in nofityUpdate.
                Intent intent = getIntent();

                // The cast assumes getAllCheckData hands back an ArrayList, which putExtra needs
                // as a Serializable value.
                ArrayList<CompanyApt> companyApts = (ArrayList<CompanyApt>) addZiZhiAdapter.getAllCheckData();

                intent.putExtra("addApt", companyApts);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initData() {
        UIUtils.showLoadDialog(that, "加载中..");
        BaseQuestStart.getCompanyapt(this);
    }

    private void initViews() {

        addZiZhiAdapter = new AddZiZhiAdapter();
        // The empty view is shown while the adapter holds no rows, for example before the reply or
        // after a failed one.
        GetEmptyViewUtils.bindEmptyView(that, addZiZhiAdapter, 0, "暂无数据", true);
            recyclerView.setAdapter(addZiZhiAdapter);
            recyclerView.setLayoutManager(new CenterLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);


        addZiZhiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap takes the same selection path as the checkbox in the adapter.
                addZiZhiAdapter.setSelectPosition(position);
            }
        });
    }


    @Override
    public void nofityUpdate(int flag, BaseBean bean) {
        switch (flag) {
            // Only this flag is handled here; any other flag goes straight to the base class.
            case -320110421:

                if (bean.status == 1) {
                    // The reply data is used directly as the row list, with no merging step.
                    List<CompanyApt> companyApts = bean.Data();
                    addZiZhiAdapter.setNewData(companyApts);

                    // Passed qualifications are matched with indexOf, that is by CompanyApt
                    // equality; those not in the loaded list are ignored.
                    Serializable companyTemps = getIntent().getSerializableExtra("addApt");
                    if (companyTemps != null) {
                        ArrayList<CompanyApt> passedApts = (ArrayList<CompanyApt>) companyTemps;
                        List<CompanyApt> data = addZiZhiAdapter.getData();
                        for (CompanyApt companyApt : passedApts) {
                            int i = data.indexOf(companyApt);
                            if (i != -1) {
                                addZiZhiAdapter.setSelectPosition(i);
                            }
                        }
                    }
                }
                break;

        }
        // The base class still sees every flag after the local handling.
        super.nofityUpdate(flag, bean);
    }

}
