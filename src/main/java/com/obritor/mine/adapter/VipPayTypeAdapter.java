/*
 * Lists three payment methods, the third being the account-balance entry, with exactly one
 * checked. The constructor loads mTitles as the data. A row tap and a checkbox tap both go through
 * setSelectIndex, which triggers a full redraw. convert then checks the row whose layout position
 * equals selectIndex and shows the tvBlance text only on the third row.
 */
package com.obritor.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;

public class VipPayTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String[] mTitles = {"支付宝支付", "微信支付","账户余额"};
    /**
     * Must stay parallel to mTitles: convert reads mIconSel[position], so position 2 takes the
     * third icon.
     */
    public int[] mIconSel={ R.drawable.ic_xinyongbaogao_icon_zhifubao_normal_3x,R.drawable.ic_xinyongbaogao_icon_weixin_normal_3x, R.drawable.ic_vip_icon_zhanghuyue_normal_3x};
    int selectIndex = 0;


    int width = -1;
    int mSelTextColor;
    int mUnSelTextColor;

    public VipPayTypeAdapter() {
        super(R.layout.item_pay_method, null);

        setNewData(TestTool.asArrayList(mTitles));
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setSelectIndex(position);
            }
        });
    }



    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Declared final so the checkbox listener can capture it; positions 0 to 2 follow the
        // order of mTitles.
        final int position = helper.getLayoutPosition();

        helper.setImageResource(R.id.icon, mIconSel[position]);

        helper.setText(R.id.tv_title, item);
        helper.setChecked(R.id.cbChecked, selectIndex == position);
        helper.setOnClickListener(R.id.cbChecked, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectIndex(position);
            }
        });

        // the balance is shown only for the account-balance entry
        helper.setVisible(R.id.tvBlance,position==2);

    }

    /**
     * Accepts any index without checking and rebinds every row, so only the new choice stays
     * checked.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }

    /**
     * Lets the caller read which entry is chosen, where 2 means the account-balance entry.
     */
    public int getSelectIndex() {
        return selectIndex;
    }


}
