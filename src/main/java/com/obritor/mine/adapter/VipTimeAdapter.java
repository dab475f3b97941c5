/*
 * Shows the VIP duration options, each with a title and a price, and highlights the one at
 * selectIndex. convert loads three colors on the first bind. It then gives the selected row the
 * selected background and white text, and gives the other rows the unselected background with dark
 * title and grey price. setSelectIndex changes the highlighted row by redrawing every row.
 */
package com.obritor.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.mine.mode.VipInfoBean;

/**
 * Vip 选择年月
 */
public class VipTimeAdapter extends BaseQuickAdapter<VipInfoBean, BaseViewHolder> {


    int text33;
    int text99;
    int textWhite;
    int selectIndex = 0;

    public VipTimeAdapter() {
        super(R.layout.item_vip_time, null);
    }



    @Override
    protected void convert(BaseViewHolder helper, VipInfoBean item) {


        // text99 serves as the "colors not loaded" flag, because an unset int is 0; all three
        // colors are then read in one pass.
        if (text99 == 0) {
            text33 = mContext.getResources().getColor(R.color.text_color_333);
            text99 = mContext.getResources().getColor(R.color.text_color_999);
            textWhite = mContext.getResources().getColor(R.color.white);
            
        }
        int position = helper.getLayoutPosition();

        // The selection is decided by layout position, so it matches the order of the items in the
        // data list.
        helper.setBackgroundRes(R.id.layBg ,selectIndex==position?R.drawable.shape_vip_time_sel:R.drawable.shape_vip_time_unsel);

        helper.setTextColor(R.id.tvTime,selectIndex==position?textWhite:text33);
        helper.setTextColor(R.id.tvPrice,selectIndex==position?textWhite : text99);
        helper.setText(R.id.tvTime,item.title);
        // The price is prefixed with a currency sign, so money "30" is shown as "￥30".
        helper.setText(R.id.tvPrice,String.format("￥%s",item.money));
    }

    /**
     * There is no bounds check; an index outside the list simply leaves every row unhighlighted
     * after the redraw.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }


    public int getSelectIndex() {
        return selectIndex;
    }
}
