/*
 * A plain LinearLayoutManager: the constructor passes context, orientation and reverse flag
 * straight on and changes no behaviour.
 */
package com.obritor.common.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout of the letter-indexed city lists.
 */
public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
