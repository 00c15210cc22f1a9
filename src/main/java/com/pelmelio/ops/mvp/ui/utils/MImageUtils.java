package com.pelmelio.ops.mvp.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a bitmap from an http(s) URL or a local file path. Blocking: call it off the main thread.
 */
public class MImageUtils {

    /**
     * Null when the path is empty or the image cannot be read.
     */
    public static Bitmap getBitMBitmap(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        // Anything not starting with "http" is read as a file path, so both http and https URLs go
        // to the network.
        if (!path.startsWith("http")) {
            return BitmapFactory.decodeFile(path);
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(path).openConnection();
            // Connect and read each give up after 15 s; a timeout, an error status or a bad URL
            // all end in the catch and return null.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
