/*
 * Shows activity_register_two with a title bar and a logo image, and hides the logo when the
 * launching intent carries a non-empty "title" extra. The two static start helpers build that
 * intent, one with the extra and one without.
 */
package com.obritor.commonui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;
import com.obritor.commonui.widget.titlebar.TitleBar;

public class RegisterTwoActivity extends LBaseActivity {

    //启动
    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterTwoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stores the title under the key "title", the same key initViews reads. This class never
     * displays the text; only whether it is present changes the screen.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, RegisterTwoActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    String ivVisOrGone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // getStringExtra returns null when the screen was started through start(Context), and
        // TextUtils.isEmpty treats null and empty alike, so both cases keep the logo visible.
        // start(ctx, "x") hides it.
        ivVisOrGone=getIntent().getStringExtra("title");
        //设置参数
        if(!TextUtils.isEmpty(ivVisOrGone)){
            ivLogo.setVisibility(View.GONE);
        }

    }


}
