// Stand-in for OkGo's FileCallback (com.lzy.okgo.callback.FileCallback), written from the app's calls.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Saves a 2xx body as destFileDir/destFileName (the URL's last path segment when the name is
 * empty) and reports progress on the main thread; a non-2xx status ends in onError.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private static final long PROGRESS_INTERVAL_MS = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        String url = response.request().url().toString();
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // The name comes only from the URL's last segment here; OkGo's FileCallback looks at
            // the Content-Disposition header first.
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        // A null or empty directory gets no default here; OkGo falls back to a download folder on
        // external storage.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        long total = body.contentLength();
        long current = 0;
        long lastPost = 0;
        Handler delivery = OkGo.getInstance().getDelivery();
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = SystemClock.uptimeMillis();
                if (now - lastPost >= PROGRESS_INTERVAL_MS || current == total) {
                    lastPost = now;
                    final Progress progress = progress(url, file, current, total);
                    delivery.post(() -> downloadProgress(progress));
                }
            }
            out.flush();
            if (total <= 0) {
                // Length was unknown: report the end once it is known.
                final Progress progress = progress(url, file, current, current);
                delivery.post(() -> downloadProgress(progress));
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    private static Progress progress(String url, File file, long current, long total) {
        Progress progress = new Progress();
        progress.url = url;
        progress.filePath = file.getAbsolutePath();
        progress.fileName = file.getName();
        progress.currentSize = current;
        progress.totalSize = total;
        progress.fraction = total > 0 ? current * 1f / total : 0;
        return progress;
    }
}
