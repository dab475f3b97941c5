/*
 * First screen of the alignment flow: two sequence fields, each filled by hand or from a picked
 * text file, and a submit that passes both raw strings to the next step. The upload taps start a
 * content picker with request code 1 or 2, and onActivityResult uses that code to choose which
 * field receives the file's text.
 */
package com.obritor.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obritor.R;
import com.obritor.common.CommonIntent;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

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
        // The strings go on without checks. Empty fields pass as empty strings.
        CommonIntent.startSequenceAlignmentStep2Activity(that, editSequence1.getText().toString(), editSequence2.getText().toString());
    }

    @OnClick(R.id.tvUpload1)
    public void upload1() {
        pickSequenceFile(1);
    }

    @OnClick(R.id.tvUpload2)
    public void upload2() {
        pickSequenceFile(2);
    }

    /**
     * A text (e.g. FASTA) file whose content goes into sequence 1 or 2 (the request code).
     */
    void pickSequenceFile(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("text/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a URI, leaves both fields unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // Any request code other than 1 fills the second field.
        StringBuilder text = new StringBuilder();
        // The file is read as UTF-8. try-with-resources closes the stream even when reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getContentResolver().openInputStream(data.getData()), "UTF-8"))) {
            // Line endings become "\n", and the trailing break and surrounding spaces are trimmed
            // before the text goes into the field.
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            // After a read error the field keeps its old content.
            UIUtils.shortM("文件读取失败");
            return;
        }
        (requestCode == 1 ? editSequence1 : editSequence2).setText(text.toString().trim());
    }
}
