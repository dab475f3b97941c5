/*
 * Shows the user's collected items in a vertical RecyclerView inside a SwipeRefreshLayout.
 * PageLimitDelegate is attached to the refresh layout, list and adapter, and calls back into
 * loadData as this fragment's DataProvider. onResume asks the delegate to refresh. loadData then
 * builds or refreshes CollectLogic on an AHandler task and passes the resulting list to the
 * delegate in the task's update step. Row taps and registered child-view taps both go through
 * pageTurn. pageTurn either starts an activity named in the item's URI or opens the URL in a web
 * activity.
 */
package com.obritor.home.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bilibili.boxing_impl.view.SpacesItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.common.util.GetEmptyViewUtils;
import com.obritor.common.util.PageLimitDelegate;
import com.obritor.home.adapter.CollectAdapter;
import com.obritor.home.logic.CollectLogic;
import com.obritor.home.mode.CollectItem;
import com.brirevel.sunrunframwork.bean.BaseBean;
import com.brirevel.sunrunframwork.uiutils.DisplayUtil;
import com.brirevel.sunrunframwork.uiutils.UIUtils;
import com.brirevel.sunrunframwork.utils.AHandler;

public class CollectFragment extends LBaseFragment implements PageLimitDelegate.DataProvider {

    /**
     * Created with this fragment as its DataProvider, so the delegate's load requests land in
     * loadData.
     */
    PageLimitDelegate<CollectItem> pageLimitDelegate = new PageLimitDelegate<>(this);
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    CollectAdapter collectAdapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        collectAdapter = new CollectAdapter(null);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(that, RecyclerView.VERTICAL, false);

        // The 10 dp gap is converted to pixels for the current screen density before it is passed
        // to the decoration.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dp2px(that, 10), 1));
        recyclerView.setLayoutManager(layoutmanager);
        recyclerView.setAdapter(collectAdapter);

        pageLimitDelegate.attach(refreshLayout, recyclerView, collectAdapter);
        // Binds an empty view carrying the no-collections message to the adapter, so an empty list
        // shows that text instead of blank space.
        GetEmptyViewUtils.bindEmptyView(that, collectAdapter, 0, "暂无收藏", true);


        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                CollectItem item = collectAdapter.getItem(i);
                pageTurn(item);

            }
        });

        // Child-view clicks do exactly what row clicks do. Which child views count depends on what
        // the adapter registers while binding.
        collectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                CollectItem item = collectAdapter.getItem(i);
                pageTurn(item);
            }
        });
        // Paging is switched off only after attach, so the setting applies to the delegate that is
        // already wired to this list.
        pageLimitDelegate.setPageEnable(false);
    }

    private void pageTurn(CollectItem data) {

        String url = data.pageUrl;
        Uri uri = Uri.parse(url);
        // When pageUrl has the scheme "activity", its "name" query parameter is loaded as a class
        // through this fragment's class loader, and that activity is started. If the name cannot
        // be found, the stack trace is printed and nothing opens. Any other scheme opens the full
        // URL in the about-web activity, titled with the item's titleName.
        if (uri.getScheme().equals("activity")) {
            try {
                CommonIntent.startActivity(that, this.getClass().getClassLoader().loadClass(uri.getQueryParameter("name")));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

        } else CommonIntent.startAboutWebActivity(that, url, data.titleName);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks for a reload on every resume, so the list reflects the current collection each time
        // the fragment comes back to the foreground.
        pageLimitDelegate.refreshPage();
    }

    AHandler.Task loadTask;
    CollectLogic collectLogic;

    @Override
    public void loadData(int pageNo) {
        // Cancels the previous task before starting another. The new task is kept in loadTask so a
        // later loadData call or onDestroy can cancel it.
        AHandler.cancel(loadTask);
        AHandler.runTask(loadTask = new AHandler.Task() {
            @Override
            public void task() {

                // The first run creates CollectLogic from the session; later runs reuse it and
                // call refreshList. Either way, update then reads getCollectItemList from the same
                // instance.
                if (collectLogic == null) collectLogic = new CollectLogic(getSession());
                else collectLogic.refreshList();
            }

            @Override
            public void update() {
                // The whole list is handed to the delegate at once, whatever page number was
                // requested.
                pageLimitDelegate.setData(collectLogic.getCollectItemList());
            }
        });

    }

    @Override
    public void nofityUpdate(int requestCode, BaseBean bean) {
        // Only request code 55 is handled here. A status other than 1 shows the bean's message
        // through UIUtils.shortM, and every code still reaches the base handler afterwards.
        switch (requestCode) {
            case 55:

                if (bean.status == 1) {


                    if (pageLimitDelegate.page == 1) {

                    }


                } else UIUtils.shortM(bean);
                break;
        }
        super.nofityUpdate(requestCode, bean);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_collect;
    }

    public static CollectFragment newInstance() {
        Bundle args = new Bundle();
        CollectFragment fragment = new CollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        // Cancels any outstanding load task together with the fragment, before the base class
        // tears down.
        AHandler.cancel(loadTask);
        super.onDestroy();
    }


}
