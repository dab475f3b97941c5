/*
 * Contact screen with six views grouped into three actions: a chat client, a phone call to a fixed
 * number, and an email draft sent through a chooser. Each item shares its case with a button, so
 * both start the same action. Only the email case builds an Intent here; the other two go through
 * CommonIntent helpers.
 */
package com.obritor.support.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseFragment;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class SupportTechFragment extends LBaseFragment {
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_supports_tech;
    }


    /**
     * The switch has no default, so other ids are ignored.
     */
    @OnClick({R.id.itemChat, R.id.itemCall, R.id.itemOpenEmail, R.id.btnEmail, R.id.btnCall, R.id.btnChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChat:
            case R.id.itemChat:
                CommonIntent.startVisitorClient(that);
                break;
            case R.id.itemCall:
            case R.id.btnCall:
                CommonIntent.StartCallIntent(that, "15550100000");
                break;
            case R.id.itemOpenEmail:
            case R.id.btnEmail:
                // EXTRA_EMAIL takes an array of recipient addresses, here just one.
                String[] reciver = new String[] { "support@company.example"};
                String[] mySbuject = new String[] {""};
                String myCc = " ";
                String mybody = " ";
                // ACTION_SEND with text/plain can be handled by any app that takes shared text, so
                // the chooser may list more than mail apps.
                Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                myIntent.putExtra(android.content.Intent.EXTRA_EMAIL, reciver);
                myIntent.putExtra(android.content.Intent.EXTRA_CC, myCc);
                myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mySbuject);
                myIntent.putExtra(android.content.Intent.EXTRA_TEXT, mybody);
                // createChooser shows the picker every time with the title 发送邮件, rather than going
                // straight to a default app.
                startActivity(Intent.createChooser(myIntent, "发送邮件"));
                break;

        }
    }

    /**
     * The arguments bundle is empty; SupportFragment opens this screen by class, not through this
     * factory.
     */
    public static SupportTechFragment newInstance() {

        Bundle args = new Bundle();

        SupportTechFragment fragment = new SupportTechFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
