package com.pelmelio.ops.mvp.ui.utils.s3;

import android.os.Handler;
import android.os.Looper;

import com.pelmelio.ops.mvp.ui.utils.Glides;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads images to the object store with a plain HTTP PUT to the image path that Glides reads
 * from (the configured S3 host + "/oms_img/"). On success the callback gets the object key, the
 * part the app stores and later prefixes with Glides.getS3Path(). Callbacks run on the main thread.
 */
public class S3Util {
    private static final S3Util instance = new S3Util();

    /**
     * Connect and read time out after 60 s; writing the image body is allowed 120 s.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static S3Util getInstance() {
        return instance;
    }

    public void putObject(File file, S3Callback callback) {
        if (file == null || !file.isFile()) {
            // Failures are posted even here, so the callback never runs before putObject returns.
            main.post(callback::fail);
            return;
        }
        // Lower-cased name extension, ".jpg" when there is none; it sets both the key suffix and
        // the content type.
        String ext = extension(file.getName());
        put(newKey(ext), RequestBody.create(MediaType.parse(contentType(ext)), file), callback);
    }

    /**
     * Uploads image bytes; PNG data (signatures) keeps a .png key, anything else is taken as JPEG.
     */
    public void putObjectBt(byte[] bytes, S3Callback callback) {
        if (bytes == null || bytes.length == 0) {
            main.post(callback::fail);
            return;
        }
        // Only the first four bytes are checked.
        String ext = isPng(bytes) ? ".png" : ".jpg";
        put(newKey(ext), RequestBody.create(MediaType.parse(contentType(ext)), bytes), callback);
    }

    private void put(String key, RequestBody body, S3Callback callback) {
        Request request;
        try {
            // A base path that is not a valid http(s) URL makes the builder throw, which ends in
            // fail.
            request = new Request.Builder().url(Glides.getInstance().getS3Path() + key).put(body).build();
        } catch (IllegalArgumentException e) {
            main.post(callback::fail);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callback::fail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The status is read before close; the body is not needed, and closing frees the
                // connection.
                boolean ok = response.isSuccessful();
                response.close();
                main.post(() -> {
                    if (ok) {
                        callback.success(key);
                    } else {
                        callback.fail();
                    }
                });
            }
        });
    }

    private static String newKey(String ext) {
        // Random UUID without dashes: 32 hex characters plus the extension.
        return UUID.randomUUID().toString().replace("-", "") + ext;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        // E.g. "a.PNG" gives ".png" and "photo" gives ".jpg"; an unknown suffix such as ".heic" is
        // kept in the key but sent as image/jpeg.
        return dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : ".jpg";
    }

    /**
     * Anything other than .png, .gif and .webp is labelled JPEG.
     */
    private static String contentType(String ext) {
        switch (ext) {
            case ".png":
                return "image/png";
            case ".gif":
                return "image/gif";
            case ".webp":
                return "image/webp";
            default:
                return "image/jpeg";
        }
    }

    private static boolean isPng(byte[] b) {
        // Matches the opening of the PNG signature; more than 4 bytes are required.
        return b.length > 4 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
    }

    public interface S3Callback {
        /**
         * key: the uploaded object's name under the image path.
         */
        void success(String key);

        void fail();
    }
}
