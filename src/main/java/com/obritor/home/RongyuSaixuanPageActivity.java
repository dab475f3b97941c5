/*
 * Filter form for honor records: a keyword box and a year picker. Tapping the time row opens a
 * year picker covering the last thirty years; the chosen year is shown as text and the full Date
 * is kept as the view's tag. Reset re-inflates the layout to clear every input. OK returns the
 * keyword and the shown year text to the caller through the launching intent and closes the page.
 */
package com.obritor.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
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

public class RongyuSaixuanPageActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.btnReset)
    QMUIRoundButton btnReset;
    @BindView(R.id.btnOK)
    QMUIRoundButton btnOK;
    @BindView(R.id.editKeyword)
    EditText editKeyword;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.itemTime)
    LinearLayout itemTime;
    @BindView(R.id.layContent)
    BoxLayout layContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rongyu_info_saixuan);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only delegates to the base class; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick({R.id.itemTime, R.id.btnReset, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.itemTime:
                // Range runs from getCalendar(-30) to getCalendar(0), with getCalendar(0) also the
                // initial selection.
                SelectHelperUtils.selectTimePickerView(this, "获得年份", SelectHelperUtils.getCalendar(-30),
                        SelectHelperUtils.getCalendar(0), SelectHelperUtils.getCalendar(0), 1021, new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // Only the year is displayed, for example "2019", while the tag
                                // keeps the whole Date.
                                tvDate.setText(DateUtil.getStringByFormat(date, "yyyy"));
                                tvDate.setTag(date);
                            }
                        });
                break;
            case R.id.btnReset:
                // Reset works by discarding the current views and inflating the layout again,
                // which empties the keyword and the date.
                unbindView();
                setContentView(R.layout.activity_rongyu_info_saixuan);
                break;
            case R.id.btnOK:
                // The launching intent is reused as the result, so its original extras return too,
                // alongside the two new ones.
                Intent intent = getIntent();
                intent.putExtra("keywords", editKeyword.getText().toString());
                // Sends the displayed text, so it holds whatever the label shows when no year was
                // picked.
                intent.putExtra("release_time", tvDate.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
