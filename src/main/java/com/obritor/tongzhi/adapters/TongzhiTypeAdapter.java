/*
 * Binds each notice category to a row showing an icon picked by category code, the category label,
 * the latest title and its time.
 */
package com.obritor.tongzhi.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.tongzhi.mode.TongZhiType;

import java.util.List;

public class TongzhiTypeAdapter extends BaseQuickAdapter<TongZhiType, BaseViewHolder> {
    public TongzhiTypeAdapter(@Nullable List<TongZhiType> data) {
        super(R.layout.item_tongzhi_type_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TongZhiType item) {

        // type is already a String, so String.valueOf changes only a null code, turning it into
        // "null". That value reaches the default branch instead of making the switch throw.
        switch (String.valueOf(item.type)) {
            case "10":
                helper.setImageResource(R.id.imgIcon, R.drawable.ic_tongzhi_icon_xitonggonggao_normal_3x);
                break;
            case "11":
                helper.setImageResource(R.id.imgIcon, R.drawable.ic_tongzhi_icon_tixianxiaoxi_normal_3x);
                break;
            case "12":
                helper.setImageResource(R.id.imgIcon, R.drawable.ic_tongzhi_icon_yaoqingfanli_normal_3x);
                break;
            // Any code other than "10", "11" or "12" reuses the icon of code "10".
            default:
                helper.setImageResource(R.id.imgIcon, R.drawable.ic_tongzhi_icon_xitonggonggao_normal_3x);
                break;


        }
        helper.setText(R.id.tvSystemTitle, item.type_text);
        helper.setText(R.id.tvSystemLastMsg, item.title);
        helper.setText(R.id.tvSystemTime, item.addtime);
    }
}
