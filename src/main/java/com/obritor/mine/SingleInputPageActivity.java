/*
 * A generic one-field editor. start launches it for a result with a title and a hint, and onCreate
 * applies them to the title bar and the field. The save button returns the typed text under
 * "content" with RESULT_OK and closes the screen.
 */
package com.obritor.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.widget.roundwidget.QMUIRoundButton;
import com.obritor.commonui.widget.titlebar.TitleBar;

/**
 * One text field with a title and hint from the caller; 保存 returns the text as "content" to the
 * caller's onActivityResult (request code 265).
 */
public class SingleInputPageActivity extends LBaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.editContent)
    EditText editContent;
    @BindView(R.id.btnSave)
    QMUIRoundButton btnSave;

    public static void start(Activity that, String title, String hint) {
        Intent intent = new Intent(that, SingleInputPageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        // Callers check for request code 265 and RESULT_OK in onActivityResult. Leaving with back
        // instead of saving gives RESULT_CANCELED and no data.
        that.startActivityForResult(intent, 265);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_input_page);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // A null hint, when the caller passed none, leaves the field without a hint.
        editContent.setHint(getIntent().getStringExtra("hint"));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is still returned, as an empty string.
                setResult(RESULT_OK, new Intent().putExtra("content", editContent.getText().toString()));
                finish();
            }
        });
    }
}
