/*
 * Search screen that fills a hot-tag flow layout and a vertical list from one fixed set of three
 * strings. It sends row delete-icon taps and the clear-all action to the same confirmation dialog.
 * onCreate sets a layout from the com.obritor R class and binds views before initViews runs, so
 * initViews can rely on the bound fields being non-null. The title bar's right action closes the
 * screen.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.adapter.SearchTagsFlowAdapter;
import com.obritor.commonui.adapter.SearchTypeTwoAdapter;
import com.obritor.commonui.utils.AleDialogUtils;
import com.obritor.commonui.utils.PromptBoxDialog;
import com.obritor.commonui.widget.recyclerview.DivideLineItemDecoration;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class SearchTwoActivity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar          titleBar;
    @BindView(R.id.edit_search)
    EditText          editSearch;
    @BindView(R.id.tagLayout_hot)
    TagFlowLayout     tagLayoutHot;
    @BindView(R.id.recyclerView)
    RecyclerView      recyclerView;
    SearchTypeTwoAdapter searchTypeTwoAdapter;
    private SearchTagsFlowAdapter  tagsFlowAdapter;

    /**
     * This id comes from the com.obritor R class rather than this module's R. The layout set in
     * onCreate must contain it, or binding fails.
     */
    @BindView(com.obritor.R.id.tv_clear_all_list)
    TextView tvClearAllList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every id the binding class looks up, from both R classes, or
        // ButterKnife.bind fails on the next line.
        setContentView(com.obritor.R.layout.activity_search_two);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        // Arrays.asList returns a fixed-size list, and this one instance backs both the tag
        // adapter and the list adapter, so neither can add or remove items in it.
        List<String> mDatas = Arrays.asList("特仑苏", "苹果", "农夫山泉");
        tagsFlowAdapter = new SearchTagsFlowAdapter(mDatas, this);
        tagLayoutHot.setAdapter(tagsFlowAdapter);

        searchTypeTwoAdapter = new SearchTypeTwoAdapter(mDatas);
        recyclerView.setAdapter(searchTypeTwoAdapter);
        // Vertical, not reversed: rows run top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(that, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DivideLineItemDecoration(that, getResources().getColor(R.color.backgroud_color), 1));

        // Registered as an item touch listener, it reports clicks on child views inside rows; only
        // a view with the iv_delete id opens the dialog, and other child clicks are ignored.
        // position is not used, so the prompt is the same for every row.
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == com.obritor.R.id.iv_delete) {
                    String hitMes = "确定要删除吗？";
                    deleteMessage(hitMes);
                }
            }
        });
        // The right action ends the activity instead of running a search.
        titleBar.setRightAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Reached through the generated binding's debounced listener on the clear-all view; it goes
     * down the same dialog path as a row delete, only with different text.
     */
    @OnClick(com.obritor.R.id.tv_clear_all_list)
    public void onClick() {
        String strMes = "确定要清空所有记录吗？";
        deleteMessage(strMes);
    }

    /**
     * Both delete paths end here; the string passed in is the text the dialog shows, and the
     * confirm callback receives the clicked view and a string.
     */
    private void deleteMessage(String hitMes) {
        AleDialogUtils.deleteDialog(that, hitMes, new PromptBoxDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(View view, String strText) {

            }
        });
    }
}
