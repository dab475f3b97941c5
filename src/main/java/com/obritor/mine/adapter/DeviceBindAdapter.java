/*
 * Binds each BindDeviceInfo to a row that shows its title and type, and exposes the tvUnBind child
 * as a clickable target.
 */
package com.obritor.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.mine.mode.BindDeviceInfo;

import java.util.List;

public class DeviceBindAdapter extends BaseQuickAdapter<BindDeviceInfo, BaseViewHolder> {


    public DeviceBindAdapter(@Nullable List<BindDeviceInfo> data) {
        super(R.layout.item_device_bind_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindDeviceInfo item) {
        // addOnClickListener routes taps on tvUnBind to the adapter's item-child click listener,
        // so the caller handles the unbinding there by position.
        helper.setText(R.id.tvName, item.title)
                .setText(R.id.tvType, item.type)
                .addOnClickListener(R.id.tvUnBind);

    }
}
