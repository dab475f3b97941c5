/*
 * Lists shareholders in item_company_gudong_info rows and marks the largest contributors with the
 * btnBigGudong view. The constructor scans the initial list once to find the highest contribution.
 * Binding then shows that view on every row whose contribution reaches the maximum, so tied
 * shareholders are all marked.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.home.mode.CompanyBaseInfoBean;
import com.brirevel.sunrunframwork.utils.Utils;

import java.util.List;

public class QiyeGudongInfoAdapter extends BaseQuickAdapter<CompanyBaseInfoBean.ContributionBean, BaseViewHolder> {
    int moneyColor;
    /**
     * Starts at -1 so that any converted value, including the 0 default, replaces it; it stays -1
     * for a null list. It is computed only from the list passed to the constructor.
     */
    float maxMoney = -1;

    public QiyeGudongInfoAdapter(@Nullable List<CompanyBaseInfoBean.ContributionBean> data) {
        super(R.layout.item_company_gudong_info, data);
        if (data != null) {
            for (final CompanyBaseInfoBean.ContributionBean datum : data) {
                // Each contribution goes through Utils.valueOf with a 0f default and the larger
                // value is kept; for example, values 100 and 250 leave maxMoney at 250.
                maxMoney = Math.max(maxMoney, Utils.valueOf(datum.contribution, 0f));

            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBaseInfoBean.ContributionBean item) {
        helper.setText(R.id.tvGudongName, item.company_name).
                setVisible(R.id.btnBigGudong, Utils.valueOf(item.contribution, 0f) >= maxMoney).
                setText(R.id.tvGuFen, item.contribution_rate).
                setText(R.id.tvGudongType, item.share_type).
                setText(R.id.tvRenjiaoMoney, item.contribution).
                setText(R.id.tvRenjiaoDate, item.contribution_date);

    }
}
