/*
 * Shows a company's registration details and four lists: contribution, key_personnel,
 * company_user_change and company_branch. onViewCreated sets the list orientations, shows a
 * loading dialog and requests the company detail with the "mid" extra from the host activity's
 * intent. The response arrives in nofityUpdate. On success it fills the text views and gives each
 * list a new adapter; on failure it shows the message and finishes. Fold buttons toggle each
 * section, with the button's tag recording its state. canScrollVertically exposes the inner scroll
 * view to an enclosing scrollable layout.
 */
package com.obritor.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obritor.R;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.quest.BaseQuestConfig;
import com.obritor.common.quest.BaseQuestStart;
import com.obritor.common.util.RecycleHelper;
import com.obritor.common.util.TestTool;
import com.obritor.common.widget.BoxLayout;
import com.obritor.home.CompanyInfoActivity;
import com.obritor.home.adapter.QiyeBiangengInfoAdapter;
import com.obritor.home.adapter.QiyeFenzhiInfoAdapter;
import com.obritor.home.adapter.QiyeGudongInfoAdapter;
import com.obritor.home.adapter.QiyeRenyuanInfoAdapter;
import com.obritor.home.mode.CompanyBaseInfoBean;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.TextColorUtils;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class CompanyBaseInfoFragment extends LBaseFragment implements CanScrollVerticallyDelegate {
    /**
     * canScrollVertically queries this view, so it must be bound before the enclosing layout asks.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvFadin)
    TextView tvFadin;
    @BindView(R.id.tvZiben)
    TextView tvZiben;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvZhuangTai)
    TextView tvZhuangTai;
    @BindView(R.id.tvLeixing)
    TextView tvLeixing;
    @BindView(R.id.tvXinyongCode)
    TextView tvXinyongCode;
    Unbinder unbinder;
    @BindView(R.id.tvZhuceCode)
    TextView tvZhuceCode;
    @BindView(R.id.tvJigouCode)
    TextView tvJigouCode;
    @BindView(R.id.tvEnName)
    TextView tvEnName;
    @BindView(R.id.tvHangye)
    TextView tvHangye;
    @BindView(R.id.tvFanwei)
    TextView tvFanwei;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvQixian)
    TextView tvQixian;
    @BindView(R.id.tvHeZhun)
    TextView tvHeZhun;
    @BindView(R.id.tvJiguan)
    TextView tvJiguan;
    @BindView(R.id.rlvGudong)
    RecyclerView rlvGudong;
    @BindView(R.id.tvGudongFold)
    TextView tvGudongFold;
    @BindView(R.id.rlvRenyuan)
    RecyclerView rlvRenyuan;
    @BindView(R.id.tvRenyuanFolde)
    TextView tvRenyuanFolde;
    @BindView(R.id.rlvBiangeng)
    RecyclerView rlvBiangeng;
    @BindView(R.id.tvBiangengFolde)
    TextView tvBiangengFolde;
    @BindView(R.id.rlvFenzhi)
    RecyclerView rlvFenzhi;
    @BindView(R.id.tvFenzhiFolde)
    TextView tvFenzhiFolde;
    @BindView(R.id.tvOldName)
    TextView tvOldName;
    @BindView(R.id.tvDengjiFold)
    TextView tvDengjiFold;
    /**
     * The only section in switchStatus that is not a RecyclerView; tvDengjiFold toggles it.
     */
    @BindView(R.id.layDengJi)
    BoxLayout layDengJi;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The personnel list scrolls horizontally, while the shareholder, change and branch lists
        // are vertical.
        RecycleHelper.setHORIZONTAL(rlvRenyuan);
        RecycleHelper.setVERTICAL(rlvGudong, rlvBiangeng, rlvFenzhi);


        UIUtils.showLoadDialog(that, "加载中..");
        // The company id is taken from the host activity's intent extra "mid", not from this
        // fragment's arguments, which newInstance leaves empty. The result comes back to
        // nofityUpdate under _COMPANY_DETAIL_CODE.
        BaseQuestStart.CompanyDetail(this, getActivity().getIntent().getStringExtra("mid"));

    }


    public static CompanyBaseInfoFragment newInstance() {
        CompanyBaseInfoFragment fragment = new CompanyBaseInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {


        switch (requestCode) {
            case BaseQuestConfig._COMPANY_DETAIL_CODE:
                // A status of 1 is treated as success, and Data() returns the response as
                // CompanyBaseInfoBean.
                if (bean.status == 1) {
                    CompanyBaseInfoBean mdata = bean.Data();
                    setPageData(mdata);
                } else {
                    // On failure the message is shown and finish() is called. The early return
                    // skips the base handler for this response only.
                    UIUtils.shortM(bean);
                    finish();
                    return;
                }

                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    private void setPageData(CompanyBaseInfoBean mdata) {

        // The response nests base info twice: mdata.base_info is a BaseInfoBeanX, and that
        // object's own base_info holds the fields shown below.
        CompanyBaseInfoBean.BaseInfoBeanX data = mdata.base_info;

        // TestTool.trimObjNullField runs on the outer BaseInfoBeanX before the text views read
        // from its nested InfoBean.
        TestTool.trimObjNullField(data);

        // When the host is CompanyInfoActivity, the whole response is passed to its setPageData as
        // well; other hosts skip this.
        if (that instanceof CompanyInfoActivity) ((CompanyInfoActivity) that).setPageData(mdata);
        CompanyBaseInfoBean.BaseInfoBeanX.InfoBean info = data.base_info;

        tvFadin.setText(info.legal_rep);
        tvZiben.setText(info.reg_capital);
        tvCreateTime.setText(info.reg_date);
        tvZhuangTai.setText(info.status);
        tvLeixing.setText(info.type);
        tvXinyongCode.setText(info.un_credit_code);
        tvZhuceCode.setText(info.bus_num);
        tvJigouCode.setText(info.org_code);
        tvEnName.setText(info.en_name);
        tvHangye.setText(info.industry);
        tvFanwei.setText(info.scope);
        tvAddress.setText(info.address);

        tvQixian.setText(info.business_term);
        tvHeZhun.setText(info.approval_date);
        tvJiguan.setText(info.reg_auth);

        // Each list gets a new adapter on every successful response, built directly from the
        // matching list in the response.
        QiyeGudongInfoAdapter gudongInfoAdapter = new QiyeGudongInfoAdapter(mdata.contribution);
        rlvGudong.setAdapter(gudongInfoAdapter);

        QiyeRenyuanInfoAdapter renyuanInfoAdapter = new QiyeRenyuanInfoAdapter(mdata.key_personnel);
        rlvRenyuan.setAdapter(renyuanInfoAdapter);

        QiyeBiangengInfoAdapter biangengInfoAdapter = new QiyeBiangengInfoAdapter(mdata.company_user_change);
        rlvBiangeng.setAdapter(biangengInfoAdapter);

        QiyeFenzhiInfoAdapter fenzhiInfoAdapter = new QiyeFenzhiInfoAdapter(mdata.company_branch);
        rlvFenzhi.setAdapter(fenzhiInfoAdapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_company_baseinfo;

    }

    @Override
    public boolean canScrollVertically(int direction) {
        // The enclosing layout asks whether the inner NestedScrollView can still move. A negative
        // direction checks upward and a positive one checks downward.
        return scrollView.canScrollVertically(direction);
    }


    /**
     * All five fold buttons share this handler, and each is mapped to the section it collapses or
     * expands.
     */
    @OnClick({R.id.tvGudongFold, R.id.tvBiangengFolde, R.id.tvFenzhiFolde, R.id.tvRenyuanFolde, R.id.tvDengjiFold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDengjiFold:
                switchStatus(view, layDengJi);
                break;
            case R.id.tvGudongFold:

                switchStatus(view, rlvGudong);

                break;
            case R.id.tvRenyuanFolde:

                switchStatus(view, rlvRenyuan);
                break;

            case R.id.tvBiangengFolde:
                switchStatus(view, rlvBiangeng);

                break;
            case R.id.tvFenzhiFolde:

                switchStatus(view, rlvFenzhi);

                break;
        }
    }

    /**
     * The button's tag is the state: null means expanded and true means collapsed. First click
     * with tag null: isZankai starts true and is negated to false. The tag becomes true, the
     * section goes GONE, and the zankai icon is set. Next click with tag true: isZankai starts
     * false and becomes true. The tag is cleared, the section is VISIBLE again, and the shouqi
     * icon is set.
     */
    void switchStatus(View btn, View contentLay) {
        boolean isZankai = false;
        if (btn.getTag() == null) {
            isZankai = true;
        }
        isZankai = !isZankai;
        if (isZankai) {
            btn.setTag(null);
        } else btn.setTag(true);
        contentLay.setVisibility(isZankai ? View.VISIBLE : View.GONE);
        // The -1 values are passed for three drawable positions, so only the third argument
        // switches between the two icons.
        TextColorUtils.setCompoundDrawables((TextView) btn, -1, -1, isZankai ? R.drawable.ic_qiyexinxi_btn_shouqi_normal_3x : R.drawable.ic_qiyexinxi_btn_zankai_normal_3x, -1);
        View parentView = getView();
        if (parentView != null) {
            // Asks for a new layout pass of the fragment's root after the section changes size.
            // This is skipped when the fragment has no view.
            parentView.requestLayout();
        }
    }
}
