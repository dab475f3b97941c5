/*
 * Lists three hard-coded addresses in a vertical RecyclerView. A child click reported by the
 * adapter opens a confirm prompt, and only confirming removes that row from the adapter; cancel
 * just closes the prompt. The prompt's listener captures the adapter and the clicked position, so
 * the removal runs later, when confirm is tapped.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.adapter.AddressManageAdapter;
import com.obritor.commonui.utils.AleDialogUtils;
import com.obritor.commonui.utils.PromptBoxDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 收货地址: a few sample addresses; 删除 removes a row once the user confirms.
 */
public class ShippingAddressListActivity extends LBaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address_list);

        // The names are copied into an ArrayList because the list from Arrays.asList is
        // fixed-size, and the adapter's remove on confirm needs a list that can shrink.
        final AddressManageAdapter addressAdapter = new AddressManageAdapter(new ArrayList<>(Arrays.asList("张三 13800000000", "李四 13900000000", "王五 13700000000")));
        recyclerView.setLayoutManager(new LinearLayoutManager(that, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // This is the no-title prompt with the failure icon; the confirm text it passes is
                // ignored, and only the captured position matters.
                AleDialogUtils.dialogStyleOfTextNoTitle(that, "确定要删除该收货地址？", R.drawable.ic_failure_icon, new PromptBoxDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(View view, String strText) {
                        addressAdapter.remove(position);
                    }
                });
            }
        });
    }
}
