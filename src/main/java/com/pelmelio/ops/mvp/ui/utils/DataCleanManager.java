/*
 * Measures and empties the app's internal cache folder and, when external storage is mounted, its
 * external cache folder. Both walk the tree recursively: folderSize sums file lengths, deleteDir
 * removes files and then the emptied subfolders, and formatSize turns the byte total into a short
 * K, M or G string.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class DataCleanManager {

    /**
     * Total cache size as text, e.g. "0K", "12.5M".
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the folder's contents; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles gives null when the folder cannot be read; that folder is then left alone.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // File.delete returns false instead of throwing, so a child that stays does not stop
            // the loop.
            child.delete();
        }
    }

    private static long folderSize(File file) {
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
                size += folderSize(child);
            }
        }
        return size;
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        // Under 1024 bytes shows as "0K"; 1536 bytes gives kb 1.5 and "1.5K", and 13107200 bytes
        // gives "12.5M".
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return scale(kb) + "K";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return scale(mb) + "M";
        }
        return scale(gb) + "G";
    }

    private static String scale(double value) {
        // Going through Double.toString rounds the printed decimal, so 1.005 becomes 1.01;
        // toPlainString keeps 10.00 as "10" rather than "1E+1".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
