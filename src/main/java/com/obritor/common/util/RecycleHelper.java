/*
 * Sets a non-reversed LinearLayoutManager on lists: setVERTICAL and setHORIZONTAL apply one
 * orientation to every list passed in, both through setLinearLayoutManager, which builds a fresh
 * manager from the list's own context.
 */
package com.obritor.common.util;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Gives lists a linear layout.
 */
public class RecycleHelper {

    public static void setVERTICAL(RecyclerView... recyclerViews) {
        for (RecyclerView recyclerView : recyclerViews) {
            setLinearLayoutManager(recyclerView, LinearLayoutManager.VERTICAL);
        }
    }

    public static void setHORIZONTAL(RecyclerView... recyclerViews) {
        for (RecyclerView recyclerView : recyclerViews) {
            setLinearLayoutManager(recyclerView, LinearLayoutManager.HORIZONTAL);
        }
    }

    public static void setLinearLayoutManager(RecyclerView recyclerView, int orientation) {
        // Each list gets its own manager, since one manager cannot serve two lists.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }
}
