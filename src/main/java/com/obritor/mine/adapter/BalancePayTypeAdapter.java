/*
 * Lists two payment methods with one of them checked. The constructor loads the mTitles entries as
 * the data. A tap on a row and a tap on that row's checkbox both call setSelectIndex, which stores
 * the position and redraws all rows. As a result, only the row whose layout position equals
 * selectIndex shows as checked.
 */
package com.obritor.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.util.TestTool;

public class BalancePayTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String[] mTitles = {"支付宝支付", "微信支付"};
    /**
     * Indexed by layout position, so this array must stay the same length and order as mTitles; an
     * extra title would overflow it in convert.
     */
    public int[] mIconSel={ R.drawable.ic_xinyongbaogao_icon_zhifubao_normal_3x,R.drawable.ic_xinyongbaogao_icon_weixin_normal_3x};
    int selectIndex = 0;


    int width = -1;
    int mSelTextColor;
    int mUnSelTextColor;

    public BalancePayTypeAdapter() {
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

        // Declared final so the checkbox listener below can capture it; it is the row's position
        // at bind time.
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


    }

    /**
     * Does no range check; notifyDataSetChanged rebinds every row, so the old and new rows both
     * update their checked state.
     */
    public void setSelectIndex(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }


}
