/*
 * Prefetches images into Glide's cache on the IntentService worker thread, one intent per tag.
 * startCache records the tag in a shared synchronized set and starts the service only when the tag
 * is absent. onHandleIntent downloads each URL in turn with a blocking Glide call. Requests for a
 * tag that is still in the set are dropped rather than queued.
 */
package com.obritor.common.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.obritor.common.util.TestTool;
import com.brirevel.sunrunframwork.uibase.BaseActivity;
import com.brirevel.sunrunframwork.utils.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

public class GifDownloadService extends IntentService {

    public static final String WORK_TAG = "work_tag";
    public static final String WORK_URLS = "work_urls";

    public static final String WORK_PROGRESS_ACION = "work_progress_acion";
    public static final String WORK_PROGRESS = "work_progress";

    public GifDownloadService() {
        super("GifDownloadService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // getStringArrayListExtra returns null when no list was put, so intents are expected
            // to come from startCache.
            List<String> work_urls = intent.getStringArrayListExtra(WORK_URLS);
            // len is fixed before the loop, so progress runs i/len there and reaches 1 only after
            // it. For example, 4 URLs give 0, 0.25, 0.5, 0.75, then 1.
            int len = work_urls.size();
            for (int i = 0; i < work_urls.size(); i++) {
                String url = work_urls.get(i);
                File file = null;
                try {
                    // get() blocks this worker thread until the download finishes; downloadOnly
                    // receives a size of 500 by 500.
                    file = Glide.with(this).load(url)
                            .downloadOnly(500, 500).get();
                    // A missing or empty file is only logged, and the loop moves on to the next
                    // URL.
                    if (file.exists() && file.length() != 0) {
                        Logger.D("下載成功  " + url + "  " + file);
                    } else {
                        Logger.E("下載失敗  " + url);
                    }

                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                    // The -1 sent on failure has no effect in dispatchProgress, which acts only on
                    // values of 1 or more; the loop then continues with the next URL.
                    dispatchProgress(intent, -1);
                }
                dispatchProgress(intent, 1.f * i / len);
            }
            dispatchProgress(intent, 1);
        }
    }

    /**
     * Progress 1, once every URL is done, removes the tag from workSet, which lets startCache
     * queue that tag again.
     */
    private void dispatchProgress(Intent intent, float v) {
        if (v >= 1) workSet.remove(intent.getStringExtra(WORK_TAG));
    }


    /**
     * Shared by all callers and service runs; it is synchronized because startCache adds tags on
     * the caller's thread while removal happens on the worker thread.
     */
    private static Set<String> workSet = Collections.synchronizedSet(new HashSet<String>());

    public static void startCache(Context context, String tag, ArrayList<String> urls) {
        if (!workSet.contains(tag)) {
            workSet.add(tag);
            Intent intent = new Intent(context, GifDownloadService.class);
            intent.putExtra(WORK_TAG, tag);
            intent.putExtra(WORK_URLS, urls);
            context.startService(intent);
        }
    }

    public static void startCache(Context context, String tag, String urls) {
        if (!workSet.contains(tag)) {
            workSet.add(tag);
            Intent intent = new Intent(context, GifDownloadService.class);
            intent.putExtra(WORK_TAG, tag);
            // Same as the list overload, but for one string, which TestTool.asArrayList turns into
            // the URL list.
            intent.putExtra(WORK_URLS, TestTool.asArrayList(urls));
            context.startService(intent);
        }
    }

    public static void startCache(BaseActivity context, List<String> covers) {
        // All covers share the fixed tag "covers", so only one cover prefetch runs at a time; the
        // cast requires safeList to return an ArrayList.
        startCache(context, "covers", (ArrayList<String>) TestTool.safeList(covers));
    }
}
