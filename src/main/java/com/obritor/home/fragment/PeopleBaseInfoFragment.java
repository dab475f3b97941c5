/*
 * Shows one person's base details, looked up by the "id" extra of the host activity's intent.
 * onViewCreated shows a loading dialog and requests the detail. nofityUpdate handles a status-1
 * answer by filling the registration list and then the header fields. When the host is
 * PeopleInfoActivity, the count data is also passed to its tab titles. The content view is made
 * visible only after the header has been filled.
 */
package com.obritor.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obritor.R;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.boxing.GlideMediaLoader;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.RecycleHelper;
import com.obritor.common.util.TestTool;
import com.obritor.home.PeopleInfoActivity;
import com.obritor.home.adapter.JianzaoZhuceInfoAdapter;
import com.obritor.home.mode.JianzaoBaseInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

public class PeopleBaseInfoFragment extends LBaseFragment {


    @BindView(R.id.imgUserIcon)
    RoundedImageView imgUserIcon;
    @BindView(R.id.tvDanwei)
    TextView tvDanwei;
    @BindView(R.id.tvZhengjianType)
    TextView tvZhengjianType;
    @BindView(R.id.tvZhengjianNo)
    TextView tvZhengjianNo;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvZhichen)
    TextView tvZhichen;
    @BindView(R.id.rlvZhuceInfos)
    RecyclerView rlvZhuceInfos;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.layContent)
    View layContent;

    String id;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id comes from the activity's intent, not from fragment arguments: newInstance puts
        // nothing in its Bundle.
        id = getActivity().getIntent().getStringExtra("id");
        RecycleHelper.setVERTICAL(rlvZhuceInfos);
        // The adapter starts with no data and is filled later by setNewData when the detail answer
        // arrives.
        zhuceInfoAdapter = new JianzaoZhuceInfoAdapter(null);
        rlvZhuceInfos.setAdapter(zhuceInfoAdapter);

        UIUtils.showLoadDialog(that);
        BaseQuestStart.CompanyuserDetail(this, id);
    }

    private JianzaoZhuceInfoAdapter zhuceInfoAdapter;

    @Override
    public void nofityUpdate(int requestCode, BaseBean Result) {
        switch (requestCode) {
            case BaseQuestConfig._COMPANYUSER_DETAIL_CODE:
                if (Result.status == 1) {
                    JianzaoBaseInfo data = Result.Data();
                    // The list is filled before the header checks, so registration rows can appear
                    // even when setPageData returns early.
                    zhuceInfoAdapter.setNewData(data == null ? null : data.user_list);
                    setPageData(data);
                }
                break;
        }
        super.nofityUpdate(requestCode, Result);
    }


    private void setPageData(JianzaoBaseInfo data) {
        // If any level from data down to count.info is null, the header is left untouched and
        // layContent is not made visible.
        if (data == null || data.count == null || data.count.info == null) {
            return;
        }
        JianzaoBaseInfo.CountBean.InfoBean info = data.count.info;
        tvDanwei.setText(info.company_name);
        // Each label is a format string with one "%s" slot filled by the matching field of info.
        tvZhengjianType.setText(TestTool.format("证件类型：%s", info.doc_type));
        tvZhengjianNo.setText(TestTool.format("证件号：%s", info.card_num));
        tvSex.setText(TestTool.format("性别：%s", info.sex));
        tvZhichen.setText(TestTool.format("技术职称：%s", info.reg_category));
        GlideMediaLoader.load(this, imgUserIcon, info.head_img);
        // Only a PeopleInfoActivity host gets the counts for its tab titles. Other hosts skip this
        // step.
        if(that instanceof PeopleInfoActivity){
            ((PeopleInfoActivity) that).setTabTitle(data.count);
        }
        layContent.setVisibility(View.VISIBLE);
    }


    public static PeopleBaseInfoFragment newInstance() {
        PeopleBaseInfoFragment fragment = new PeopleBaseInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_people_baseinfo;
    }


}
