/*
 * A dialog fragment that lists the filter conditions in a caller-supplied list. Each entry is a
 * CityInfo or a CompanyApt, and its linkPathInfo segments are shown joined by arrow images.
 * Callers create it with newInstance, then chain setZiZhiAddSet and setDataRefresh before showing
 * it, because onViewCreated reads the list when the view is built. A row can be deleted through
 * the adapter, and the clear button empties ziZhiAddSet. On dismiss, ziZhiAddSet is handed to the
 * DataRefresh callback.
 */
package com.obritor.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obritor.R;
import com.obritor.common.base.LBaseDialogFragment;
import com.obritor.common.model.CityInfo;
import com.obritor.common.util.CustomImageSpan;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.RecycleHelper;
import com.obritor.mine.mode.CompanyApt;
import com.brirevel.sunrunframwork.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SaixuanInfoShowDialog extends LBaseDialogFragment {
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.rlvSaixuaInfo)
    RecyclerView rlvSaixuaInfo;
    @BindView(R.id.tvClearn)
    TextView tvClearn;
    DataRefresh dataRefresh;

    /**
     * This is a raw List, so any object type can be stored. Entries that are neither CityInfo nor
     * CompanyApt show an empty path.
     */
    List ziZhiAddSet = new ArrayList();
    private SaixuanInfoAdapter saixuanInfoAdapter;

    /**
     * Call this before the view is created. onViewCreated gives the list to the adapter, so a
     * later call does not change the rows already shown.
     */
    public SaixuanInfoShowDialog setZiZhiAddSet(@NonNull List ziZhiAddSet) {
        this.ziZhiAddSet = ziZhiAddSet;
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecycleHelper.setVERTICAL(rlvSaixuaInfo);
        saixuanInfoAdapter = new SaixuanInfoAdapter(ziZhiAddSet);
        rlvSaixuaInfo.setAdapter(saixuanInfoAdapter);
        // The empty view appears whenever the adapter has no rows, for example when no list was
        // supplied.
        GetEmptyViewUtils.bindEmptyView(that, saixuanInfoAdapter, 0, "你还没有增加筛选条件哦~", true);


        saixuanInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // convert registers only R.id.imgDel as a clickable child, so any child click here
                // removes that row.
                saixuanInfoAdapter.remove(position);

            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_saixuan_info_show;
    }

    public static SaixuanInfoShowDialog newInstance() {
        Bundle args = new Bundle();
        SaixuanInfoShowDialog fragment = new SaixuanInfoShowDialog();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The callback is optional; without it, dismissal reports nothing.
        if (dataRefresh != null) {
            dataRefresh.onListRefresh(ziZhiAddSet);
        }
    }

    public interface DataRefresh {
        void onListRefresh(List ziZhiAddSet);
    }

    public SaixuanInfoShowDialog setDataRefresh(DataRefresh dataRefresh) {
        this.dataRefresh = dataRefresh;
        return this;
    }

    /**
     * A click on the RecyclerView itself matches no case and does nothing.
     */
    @OnClick({R.id.imgClose, R.id.rlvSaixuaInfo, R.id.tvClearn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgClose:
                dismissAllowingStateLoss();
                break;

            case R.id.tvClearn:
                // The list is emptied in place rather than replaced, so onListRefresh later
                // receives this same, now empty, list.
                ziZhiAddSet.clear();
                saixuanInfoAdapter.notifyDataSetChanged();
                break;
        }
    }

    public class SaixuanInfoAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        public SaixuanInfoAdapter(@Nullable List data) {
            super(R.layout.item_saixuan_info_show, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, Object item) {

            int pos = helper.getLayoutPosition();
            // Labels are 1-based: layout position 0 shows 条件1 and position 2 shows 条件3.
            helper.setText(R.id.tvNum, String.format("条件%d", pos + 1));
            // An item of any other type keeps this empty list.
            List<String> linkPathInfo = new ArrayList<>();
            if (item instanceof CityInfo) {
                linkPathInfo = ((CityInfo) item).linkPathInfo;

            } else if (item instanceof CompanyApt) {
                linkPathInfo = ((CompanyApt) item).linkPathInfo;

            }

            // Joins the segments with "@" as the separator, which getSpanStrInfo then turns into
            // arrow images.
            String infoStr = Utils.listToString(linkPathInfo, new Utils.DefaultToString<String>("@"));
            helper.setText(R.id.tvSaixuanInfo, getSpanStrInfo(infoStr));
            helper.addOnClickListener(R.id.imgDel);
        }

        // Replaces every "@" separator with an arrow image span
        private Spannable getSpanStrInfo(String infoStr) {

            SpannableString span = new SpannableString(infoStr);
            String regx = "@";
            int start = 0;
            while (start != -1) {

                // The search resumes from start, so a match already handled is not found again;
                // once indexOf returns -1, the loop ends.
                start = infoStr.indexOf(regx, start);
                if (start != -1) {
                    // A new span object is created for each match, because one span instance can
                    // only cover one range.
                    CustomImageSpan imageSpan = new CustomImageSpan(mContext, R.drawable.ic_saixuan_next, 2);

                    // For "A@B@C", spans cover indices 1 to 2 and 3 to 4, and the letters stay as
                    // plain text.
                    span.setSpan(imageSpan, start, start + regx.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    start += regx.length();
                }

            }
            return span;
        }
    }
}
