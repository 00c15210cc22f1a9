package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Attachment files kept in the public Downloads folder, and image compression before upload.
 */
public class FileUtils {

    /**
     * The file name part of an attachment name or path, e.g. "a/b/report.pdf" gives "report.pdf";
     * "" for none.
     */
    public static String parseName(String name) {
        if (name == null) {
            return "";
        }
        String n = name.trim();
        int slash = n.lastIndexOf('/');
        // Only '/' separates path parts. A backslash path comes back whole after trimming.
        return slash >= 0 ? n.substring(slash + 1) : n;
    }

    /**
     * True when a non-empty file of that name is already in the Downloads folder.
     */
    public static boolean isLocalExist(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        // A zero-length file counts as absent, so an empty leftover is fetched again.
        return file.isFile() && file.length() > 0;
    }

    public static void deleteLocal(File file) {
        if (file != null && file.exists()) {
            // A failed delete is ignored.
            file.delete();
        }
    }

    /**
     * Compresses the images on a worker thread into the app's cache folder and hands the results
     * back on the main thread; if compression fails the original files are handed back.
     */
    public static void LubanComprocess(Context context, List<File> files, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // The internal cache is used when external storage is unavailable.
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        new Thread(() -> {
            List<File> result;
            try {
                // get() compresses synchronously, hence the worker thread.
                result = Luban.with(context).load(files).setTargetDir(cache.getAbsolutePath()).get();
            } catch (Exception e) {
                // On any failure the list passed in is returned uncompressed.
                result = files;
            }
            // This effectively final copy is needed because result is assigned in two places.
            List<File> out = result;
            // The callback runs on the main thread, so it may touch views.
            main.post(() -> callback.getComprocessFiles(out));
        }).start();
    }

    public interface Callback {
        void getComprocessFiles(List<File> files);
    }
}
