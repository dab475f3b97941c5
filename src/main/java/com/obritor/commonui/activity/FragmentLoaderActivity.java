/*
 * Hosts a Fragment chosen at launch: startFragment puts the class and an optional Bundle into the
 * Intent, and onCreate instantiates that class and places it in fragmentLayout.
 */
package com.obritor.commonui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;

/**
 * 提供在Activity中加载一个Fragment进行页面显示<br>
 * 使用Intent启动，参数如下：<br>
 * <li>fragment_class 必填，类型为{@link java.lang.Class},使用它生成一个Fragment对象进行页面显示 <li>argumes
 * 类型为{@link Bundle},如果启动时需要传参，可传此参数
 *
 */
public class FragmentLoaderActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_fragment_loader);

        // Read as a Serializable extra under the key that startFragment writes; the keys on both
        // sides must match.
        Class<? extends Fragment> fragment_class = (Class<? extends Fragment>) getIntent().getSerializableExtra(
                "fragment_class");

        try {
            // newInstance needs an accessible no-argument constructor; when creation fails the
            // exception is only printed and the container stays empty.
            Fragment fragment = fragment_class.newInstance();
            Bundle argumes = getIntent().getBundleExtra("argumes");
            if (argumes != null) {
                fragment.setArguments(argumes);
            }

            // commitAllowingStateLoss lets the commit proceed even after state was saved, though
            // that transaction may then be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, fragment).commitAllowingStateLoss();

        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts any Class, so callers must pass a Fragment subclass or the cast in onCreate fails at
     * run time.
     */
    public static void startFragment(Context context, Class<?> fragment_class, Bundle argumes) {
        Intent intent = new Intent(context, FragmentLoaderActivity.class);
        intent.putExtra("fragment_class", fragment_class);
        intent.putExtra("argumes", argumes);
        context.startActivity(intent);
    }

    public static void startFragment(Context context, Class<?> fragment_class) {
        startFragment(context, fragment_class, null);
    }

}
