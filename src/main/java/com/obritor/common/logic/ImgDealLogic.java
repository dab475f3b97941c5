/*
 * Turns the picker's result Intent into picture paths: Boxing.getResult reads the chosen media,
 * getPic keeps only the first path, and setPicsData collects every path in pick order and hands
 * them to an UploadPicView in one call.
 */
package com.obritor.common.logic;

import android.content.Context;
import android.content.Intent;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.obritor.common.widget.UploadPicView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the picker's result.
 */
public class ImgDealLogic {

    /**
     * Path of the first picked picture, "" when none.
     */
    public static String getPic(Context context, Intent data) {
        List<BaseMedia> medias = Boxing.getResult(data);
        if (medias == null || medias.isEmpty()) return "";
        return medias.get(0).getPath();
    }

    /**
     * Adds the picked pictures to the view.
     */
    public static void setPicsData(UploadPicView uploadPicView, Intent data) {
        List<BaseMedia> medias = Boxing.getResult(data);
        // A null result leaves the view as it was; an empty result reaches setImageUrls and adds
        // nothing.
        if (medias == null) return;
        List<String> paths = new ArrayList<>();
        for (BaseMedia media : medias) {
            paths.add(media.getPath());
        }
        uploadPicView.setImageUrls(paths);
    }
}
