/*
 * Shows a title bar and three clickable items. One opens the game screen, and the other two open
 * the about-web screen, each with a fixed address and a title. Every action goes through
 * CommonIntent helpers using the fragment's that reference.
 */
package com.obritor.more.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class MoreFragment extends LBaseFragment {


    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_more_;
    }

    /**
     * The bundle is empty and is set only so getArguments() is not null.
     */
    public static MoreFragment newInstance() {

        MoreFragment fragment = new MoreFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only these three ids are bound; the switch has no default, so any other id does nothing.
     */
    @OnClick({R.id.itemGames, R.id.itemNews, R.id.itemPolicy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemGames:
                CommonIntent.startGameActivity(that);
                break;
            case R.id.itemNews:
                // Passes the page address first, then a title string.
                CommonIntent.startAboutWebActivity(that,"http://www.company.example/news-and-promotions/","News and Promotions");
                break;
            case R.id.itemPolicy:
                CommonIntent.startAboutWebActivity(that,"https://www.company.example/news/blog/privacy-policy#App","Privacy Policy");
                break;
        }
    }
}
