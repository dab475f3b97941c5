/*
 * Both public methods treat the two cache roots the same way. size adds up every file's length
 * recursively. delete empties a directory from the bottom up, so each subdirectory is already
 * empty when it is removed.
 */
package com.brirevel.sunrunframwork.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部和外部缓存目录）的大小和清理
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable, and size
        // counts null or missing files as 0.
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size < 1024) return size + "B";
        // Example: 1536 bytes is under 1024*1024, so it shows as 1536/1024 = 1.50KB. Locale.US
        // keeps the decimal separator a dot.
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024f);
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += size(child);
        return size;
    }

    /**
     * 删除目录里的内容，目录本身保留
     */
    private static void delete(File dir) {
        if (dir == null) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) delete(child);
            // Children are emptied first because File.delete fails on a non-empty directory. A
            // failed delete is ignored.
            child.delete();
        }
    }
}
