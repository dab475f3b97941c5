/*
 * Lets the user pick a year as a filter and returns it to the caller. Tapping the time row opens a
 * year picker, and the chosen year is written into tvDate. Reset rebuilds the layout. OK returns
 * tvDate's text as the "d_date" extra with RESULT_OK and closes the screen.
 */
package com.obritor.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.common.widget.BoxLayout;
import com.obritor.commonui.utils.SelectHelperUtils;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.utils.DateUtil;

import java.util.Date;

//筛选日期
public class ChenxinSaixuanPageActivity extends LBaseActivity {
    @BindView(R.id.layContent)
    BoxLayout layContent;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.itemTime)
    LinearLayout itemTime;
    @BindView(R.id.btnReset)
    QMUIRoundButton btnReset;
    @BindView(R.id.btnOK)
    QMUIRoundButton btnOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chenxin_info_saixuan);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.itemTime, R.id.btnReset, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemTime:
                // The picker range runs from getCalendar(-30) to getCalendar(0), with
                // getCalendar(0) preselected.
                SelectHelperUtils.selectTimePickerView(ChenxinSaixuanPageActivity.this, "获得年份", SelectHelperUtils.getCalendar(-30), SelectHelperUtils.getCalendar(0), SelectHelperUtils.getCalendar(0), 1021, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the year is shown as text, while the full Date goes into the tag;
                        // the OK button reads the text, not the tag.
                        tvDate.setText(DateUtil.getStringByFormat(date, "yyyy"));
                        tvDate.setTag(date);
                    }
                });
                break;
            case R.id.btnReset:
                // Clears the chosen year by dropping the current bindings and inflating a fresh
                // copy of the layout.
                unbindView();
                setContentView(R.layout.activity_chenxin_info_saixuan);
                break;
            case R.id.btnOK:
                // Reuses the launching intent as the result, so any extras the caller sent come
                // back together with d_date. If no year was picked, d_date carries tvDate's
                // initial text.
                Intent intent = getIntent();
                intent.putExtra("d_date", tvDate.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

        }
    }
}
