package com.pelmelio.ops.mvp.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves a bitmap as a JPEG in the public Pictures folder and tells the gallery about it. May run
 * on a worker thread; the result toast is posted to the main thread.
 */
public class SavePictureUtil {
    private static final SavePictureUtil instance = new SavePictureUtil();

    public static SavePictureUtil getInstance() {
        return instance;
    }

    /**
     * The sub folder (e.g. "/photos") under the public Pictures folder, created when missing.
     */
    public String getFilePath(String subDir) {
        // Lives under public external storage; a leading slash in subDir is fine, since File joins
        // the parts.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), subDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getFileNameByTime() {
        // Millisecond time stamp; two saves in the same millisecond share a name and the later one
        // overwrites.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()) + ".jpg";
    }

    public void savePic(Context context, Bitmap bitmap, String dirPath, String fileName) {
        if (bitmap == null) {
            // The toast is posted when this runs off the main thread.
            MToastUtils.Short(context, "图片保存失败");
            return;
        }
        File file = new File(dirPath, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100; the stream is closed by the try even on failure.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            MToastUtils.Short(context, "图片保存失败");
            // On failure the gallery is not told.
            return;
        }
        // The scan broadcast makes the gallery list the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        MToastUtils.Short(context, "图片已保存");
    }
}
