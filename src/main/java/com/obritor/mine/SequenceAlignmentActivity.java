package com.obritor.mine;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;

/**
 * 序列比对, step 1: the two sequences.
 */
public class SequenceAlignmentActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editSequence1)
    EditText editSequence1;
    @BindView(R.id.editSequence2)
    EditText editSequence2;
    @BindView(R.id.submit)
    QMUIRoundButton submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequence_alignment);
    }

    @OnClick(R.id.submit)
    public void onClick() {
        CommonIntent.startSequenceAlignmentStep2Activity(that);
    }

    @OnClick(R.id.tvUpload1)
    public void upload1() {
    }

    @OnClick(R.id.tvUpload2)
    public void upload2() {
    }
}
