/*
 * Renders first-level category names and marks one row as selected by its background color. The
 * selected index starts from the constructor argument and changes through setPosition.
 */
package com.obritor.commonui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.commonui.R;

import java.util.List;

/**
 * 记录： 分类-一级分类adapter
 */
public class CategreyOneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    int position;//选中的position

    public CategreyOneAdapter(@Nullable List<String> data, int firstPosition) {
        super(R.layout.item_categrey_one, data);
        position = firstPosition;
    }

    /**
     * Redraws every row so the old highlight is cleared; an index outside the list leaves all rows
     * white.
     */
    public void setPosition(int nowClickPosition){
        position = nowClickPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvClassOne = helper.getView(R.id.tv_cate_grey_one);
        tvClassOne.setText(item);
        // Compares against the row's layout position, so setPosition(2) highlights the third row
        // when the list has no header.
        if(position == helper.getLayoutPosition()){
            tvClassOne.setBackgroundColor(mContext.getResources().getColor(R.color.backgroud_color)); //选中的item
        }else{
            tvClassOne.setBackgroundColor(mContext.getResources().getColor(com.obritor.R.color.white));
        }
    }
}
