/*
 * Displays the activity_feedback_two layout from the com.obritor R class, with no view binding or
 * behaviour.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;

import com.obritor.R;
import com.obritor.common.base.LBaseActivity;

public class FeedbackTwoActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_two);

    }
}
