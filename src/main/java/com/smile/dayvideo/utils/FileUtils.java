/*
 * Two separate file helpers: a recursive size for any path, and the app's picture folder under its
 * external files area.
 */
package com.smile.dayvideo.utils;

import com.smile.dayvideo.MyApplication;

import java.io.File;

/** File sizes and the app's picture folder. */
public class FileUtils {

    /** Size in bytes of a file, or of all files under a folder; 0 when the path does not exist. */
    public static long getAutoFileOrFilesSize(String path) {
        return size(new File(path));
    }

    private static long size(File file) {
        // Folders recurse, and a folder whose listing fails counts as 0. A path that is neither a
        // folder nor an existing file returns 0.
        if (file.isDirectory()) {
            long total = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    total += size(child);
                }
            }
            return total;
        }
        return file.exists() ? file.length() : 0;
    }

    /** The app's picture folder (created when missing). */
    public static File getImgDir() {
        File dir = new File(MyApplication.getInstance().getExternalFilesDir(null), "img");
        // mkdirs returns false when the folder already exists, so its result is not checked.
        dir.mkdirs();
        return dir;
    }
}
