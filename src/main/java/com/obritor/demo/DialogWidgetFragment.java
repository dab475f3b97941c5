/*
 * Lists seven tip-dialog variants in a vertical RecyclerView and, on a tap, builds the matching
 * QMUITipDialog, shows it and dismisses it 1500 ms later. The tapped position picks a case in the
 * click listener, so the order of listItems must match the case numbers. Each shown dialog gets
 * its own dismissal posted on the RecyclerView, so every tap has its own dialog and its own timer.
 */
package com.obritor.demo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.util.RecycleHelper;
import com.obritor.commonui.widget.dialog.QMUITipDialog;
import com.obritor.demo.adapters.SimpleTextAdapter;

import java.util.Arrays;

public class DialogWidgetFragment extends LBaseFragment {
    @BindView(R.id.lRecyclerView)
    RecyclerView lRecyclerView;

    @Override
    public int getLayoutRes() {
        return R.layout.demo_fragment_dialogs;
    }

    /**
     * Row labels in display order. The trailing numbers are the switch cases each row reaches, so
     * inserting or reordering entries changes which dialog a row opens.
     */
    String[] listItems = new String[]{
            "Loading 类型提示框" // 0
            , "成功提示类型提示框" // 1
            , "失败提示类型提示框" // 2
            , "信息提示类型提示框" // 3
            , "单独图片类型提示框" // 4
            , "单独文字类型提示框" // 5
            , "自定义内容提示框" // 6
    };


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecycleHelper.setLinearLayoutManager(lRecyclerView, LinearLayout.VERTICAL);
        // Arrays.asList wraps listItems as a fixed-size list backed by the array, so the adapter
        // shows the same seven labels in the same order.
        SimpleTextAdapter simpleTextAdapter = new SimpleTextAdapter(Arrays.asList(listItems));
        lRecyclerView.setAdapter(simpleTextAdapter);

        simpleTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Starts null and is assigned in every branch, including default, so show() below
                // always has a dialog to call.
                QMUITipDialog tipDialog = null;
                switch (position) {
                    case 0:
                        tipDialog = new QMUITipDialog.Builder(getContext())
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .setTipWord("正在加载")
                                .create();
                        break;
                    case 1:
                        tipDialog = new QMUITipDialog.Builder(getContext())
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                .setTipWord("发送成功")
                                .create();
                        break;
                    case 2:
                        tipDialog = new QMUITipDialog.Builder(getContext())
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                                .setTipWord("发送失败")
                                .create();
                        break;
                    case 3:
                        tipDialog = new QMUITipDialog.Builder(getContext())
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                                .setTipWord("请勿重复操作")
                                .create();
                        break;
                    // Icon-only variant: no tip word is set, only the success icon type.
                    case 4:
                        tipDialog = new QMUITipDialog.Builder(getContext())
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                .create();
                        break;
                    // Text-only variant: no icon type is set, only the tip word.
                    case 5:
                        tipDialog = new QMUITipDialog.Builder(getContext())
                                .setTipWord("请勿重复操作")
                                .create();
                        break;
                    // CustomBuilder takes a layout resource in place of an icon type and tip word.
                    case 6:
                        tipDialog = new QMUITipDialog.CustomBuilder(getContext())
                                .setContent(R.layout.tipdialog_custom)
                                .create();
                        break;
                    // Positions beyond 6 fall back to the same loading dialog as case 0.
                    default:
                        tipDialog = new QMUITipDialog.Builder(getContext())
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                                .setTipWord("正在加载")
                                .create();
                        break;
                }
                tipDialog.show();
                // Copied into a final local because the anonymous Runnable can only capture
                // effectively final variables, and tipDialog is reassigned in the switch.
                final QMUITipDialog dialog = tipDialog;
                // Posted through the RecyclerView so the dismissal runs on the main thread after
                // 1500 ms. For example, tapping row 1 shows the success dialog and hides it 1.5 s
                // later with no user action.
                lRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 1500);
            }
        });
    }

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static DialogWidgetFragment newInstance() {
        Bundle args = new Bundle();
        DialogWidgetFragment fragment = new DialogWidgetFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
