/*
 * Inflates activity_person_center from com.obritor.commonui.R as its whole content, with no bound
 * views or listeners.
 */
package com.obritor.commonui.activity;

import android.os.Bundle;

import com.obritor.common.base.LBaseActivity;
import com.obritor.commonui.R;

public class PersonCenterActivity extends LBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
    }

}
