package com.obritor.commonui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * The hot-search tags of SearchTwoActivity: the same tags as TagsFlowAdapter.
 */
public class SearchTagsFlowAdapter extends TagsFlowAdapter {

    public SearchTagsFlowAdapter(@Nullable List<String> data, Context context) {
        super(data, context);
    }
}
