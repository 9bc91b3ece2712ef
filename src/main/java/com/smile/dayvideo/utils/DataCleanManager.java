/*
 * Both public methods work on the same two roots, the internal and external cache folders. The
 * external one can be null, and each helper treats null as empty.
 */
package com.smile.dayvideo.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** Size and clearing of the app's caches (internal and external cache folders). */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Empties a folder from the bottom up. Subfolders are emptied first because File.delete fails
     * on a non-empty folder. The folder passed in is kept.
     */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    /**
     * Sums file lengths recursively. A null or missing path counts as 0, and a folder whose
     * listing fails adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** e.g. 0 → "0.00K", 1536 → "1.50K", 3 MB → "3.00M". */
    private static String getFormatSize(double size) {
        String[] units = {"K", "M", "G", "T"};
        // The input is bytes, so the first division gives K. For 5,000,000 bytes that is 4882.81K,
        // which is at least 1024, so it is divided again to 4.77M. Past T the loop stops and the
        // number just grows.
        double value = size / 1024;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounds to two decimals, with halves rounded up.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
