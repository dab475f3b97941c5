/*
 * Second step of a sequence alignment. On submit, it reads editMatrix, editOffectOpen and
 * editOffectMore, aligns the "sequence1" and "sequence2" intent extras with
 * SequenceAlignmentLogic, and opens the result screen with the returned string. Only the submit id
 * is handled in onClick; clicks on the other bound ids fall through the switch with no effect.
 */
package com.obritor.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;

public class SequenceAlignmentStep2Activity extends LBaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editMatrix)
    EditText editMatrix;
    @BindView(R.id.layMatrixUnit)
    LinearLayout layMatrixUnit;
    @BindView(R.id.editOffectOpen)
    EditText editOffectOpen;
    @BindView(R.id.layOffectOpenUnit)
    LinearLayout layOffectOpenUnit;
    @BindView(R.id.editOffectMore)
    EditText editOffectMore;
    @BindView(R.id.layOffectMoreUnit)
    LinearLayout layOffectMoreUnit;
    @BindView(R.id.editOutput)
    EditText editOutput;
    @BindView(R.id.layOutputUnit)
    LinearLayout layOutputUnit;
    @BindView(R.id.submit)
    QMUIRoundButton submit;
    @BindView(R.id.tvMatrixUnit)
    TextView tvMatrixUnit;
    @BindView(R.id.tvOffectOpenUnit)
    TextView tvOffectOpenUnit;
    @BindView(R.id.tvOffectMoreUnit)
    TextView tvOffectMoreUnit;
    @BindView(R.id.tvOutputUnit)
    TextView tvOutputUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequence_alignment_step2);
    }

    @OnClick({R.id.editMatrix, R.id.editOffectOpen, R.id.editOffectMore, R.id.editOutput, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Aligns the two sequences of step 1 with the parameters; an empty field takes
                // the value its unit label shows.
                float gapOpen = Utils.valueOf(valueOf(editOffectOpen, tvOffectOpenUnit), 10f);
                // Utils.valueOf receives the text together with a fallback: 10f for the open value
                // above and 0.5f here.
                float gapExtend = Utils.valueOf(valueOf(editOffectMore, tvOffectMoreUnit), 0.5f);
                // The matrix value reaches the constructor as text, without parsing. Both
                // sequences come from the intent that started this screen, so that caller must
                // supply both extras.
                String result = new SequenceAlignmentLogic(valueOf(editMatrix, tvMatrixUnit)).align(
                        getIntent().getStringExtra("sequence1"), getIntent().getStringExtra("sequence2"), gapOpen, gapExtend);
                // The aligned result string is passed on unchanged to the result screen.
                CommonIntent.startSequenceAlignmentResultActivity(that, result);
                break;
        }
    }

    /**
     * Both branches end in a TextView, because EditText extends TextView, so the conditional can
     * pick either one and read its text the same way. The text is returned without parsing, and
     * callers convert it as needed.
     */
    String valueOf(EditText edit, TextView unit) {
        return (EmptyDeal.isEmpy(edit) ? unit : edit).getText().toString();
    }
}
