/*
 * Binds each collected item to a row of the item_collected layout. The item's type name is written
 * into all eight tag views, title and time are filled, and the read-more button is registered as a
 * child click target. A cover image is loaded from the item's first image URL, or from a fixed
 * default when that URL is empty. All eight tag views are then hidden and one is shown again,
 * chosen by matching the type name against a fixed set of labels, so each row ends up showing a
 * single tag whose styling depends on the type.
 */
package com.obritor.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.base.LBaseAdapter;
import com.obritor.common.boxing.GlideMediaLoader;
import com.obritor.home.mode.CollectItem;
import com.brirevel.sunrunframwork.utils.EmptyDeal;

import java.util.List;

public class CollectAdapter extends LBaseAdapter<CollectItem, BaseViewHolder> {
    int coverWidth;
    /**
     * Fallback cover address used whenever an item's first image URL is empty.
     */
    String defCover = "http://www.demo-shop.example/media/1858/main-header.jpg?anchor=right&mode=crop&width=720&height=400&rnd=131163112850000000";

    public CollectAdapter(@Nullable List<CollectItem> data) {
        super(R.layout.item_collected, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectItem item) {
        // Every tag view gets the same text; which one the user actually sees is decided by the
        // visibility switch further down.
        helper.setText(R.id.txtType, item.typeName);
        helper.setText(R.id.txtType1, item.typeName);
        helper.setText(R.id.txtType2, item.typeName);
        helper.setText(R.id.txtType3, item.typeName);
        helper.setText(R.id.txtType4, item.typeName);
        helper.setText(R.id.txtType5, item.typeName);
        helper.setText(R.id.txtType6, item.typeName);
        helper.setText(R.id.txtType7, item.typeName);
        helper.setText(R.id.tvTitle, item.titleName);
        helper.setText(R.id.tvTime, item.addTime);
        // Registering the button routes its taps to the adapter's child-click listener instead of
        // the row click.
        helper.addOnClickListener(R.id.btnReadMore);
        String coverUrl;
        if (EmptyDeal.isEmpy(item.firstImgUrl)) {
            coverUrl = defCover;
        } else {
            coverUrl = item.firstImgUrl;
        }
        GlideMediaLoader.load(mContext, helper.getView(R.id.itemCover), coverUrl);

        // Hiding every tag view first matters because rows are recycled: a tag left visible for an
        // earlier item would otherwise stay on screen next to the new one.
        helper.setVisible(R.id.txtType, false);
        helper.setVisible(R.id.txtType1, false);
        helper.setVisible(R.id.txtType2, false);
        helper.setVisible(R.id.txtType3, false);
        helper.setVisible(R.id.txtType4, false);
        helper.setVisible(R.id.txtType5, false);
        helper.setVisible(R.id.txtType6, false);
        helper.setVisible(R.id.txtType7, false);
        // only the tag view styled for this type stays visible
        switch (String.valueOf(item.typeName)) {
            case "促销":
                helper.setVisible(R.id.txtType1, true);
                break;
            case "新闻":
                helper.setVisible(R.id.txtType3, true);
                break;
            case "抗体":
                helper.setVisible(R.id.txtType4, true);
                break;
            case "蛋白":
                helper.setVisible(R.id.txtType5, true);
                break;
            case "试剂盒":
                helper.setVisible(R.id.txtType7, true);
                break;
            case "特色产品":
                helper.setVisible(R.id.txtType2, true);
                break;
            // Any type not listed above lands here, including a null type name, because
            // String.valueOf turns null into the text "null" instead of throwing. As a result,
            // exactly one tag is visible for every item.
            default:
                helper.setVisible(R.id.txtType6, true);
                break;
        }

    }
}
