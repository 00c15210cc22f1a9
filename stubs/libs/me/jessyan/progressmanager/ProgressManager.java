// Stand-in for ProgressManager's ProgressManager (me.jessyan.progressmanager), written from the
// app's callers.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicLong;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the download progress of responses whose URL has listeners
 * ({@link #addResponseListener}) on a client set up by {@link #with}.
 */
public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();
    /**
     * The refresh interval is fixed here, while the library's own ProgressManager uses 150 ms only
     * as a default that setRefreshTime can change.
     */
    private static final long REFRESH_MS = 150;

    private final Map<String, List<ProgressListener>> mResponseListeners = new WeakHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AtomicLong mLastId = new AtomicLong();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the interceptor that watches response bodies.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(chain -> wrapResponseBody(chain.proceed(chain.request())));
    }

    /**
     * The listener hears about every later response of this URL; the URL is held weakly.
     */
    public void addResponseListener(String url, ProgressListener listener) {
        synchronized (mResponseListeners) {
            List<ProgressListener> listeners = mResponseListeners.get(url);
            if (listeners == null) {
                listeners = new ArrayList<>();
                mResponseListeners.put(url, listeners);
            }
            listeners.add(listener);
        }
    }

    private Response wrapResponseBody(Response response) {
        if (response.body() == null) {
            return response;
        }
        List<ProgressListener> listeners;
        synchronized (mResponseListeners) {
            // Listeners are found by the exact URL of this response only; the library's
            // ProgressManager also hands them on to the target of a redirect (the Location
            // header).
            List<ProgressListener> found = mResponseListeners.get(response.request().url().toString());
            listeners = found == null ? null : new ArrayList<>(found);
        }
        if (listeners == null || listeners.isEmpty()) {
            return response;
        }
        long id = Math.max(System.currentTimeMillis(), mLastId.get() + 1);
        mLastId.set(id);
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listeners, id))
                .build();
    }

    private final class ProgressResponseBody extends ResponseBody {
        private final ResponseBody mDelegate;
        private final List<ProgressListener> mListeners;
        private final long mId;
        private BufferedSource mSource;

        ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners, long id) {
            this.mDelegate = delegate;
            this.mListeners = listeners;
            this.mId = id;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() {
            return mDelegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (mSource == null) {
                mSource = Okio.buffer(new ForwardingSource(mDelegate.source()) {
                    private long mRead;
                    private long mLastReport;
                    private boolean mDone;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long count;
                        try {
                            count = super.read(sink, byteCount);
                        } catch (IOException e) {
                            for (ProgressListener listener : mListeners) {
                                listener.onError(mId, e);
                            }
                            throw e;
                        }
                        boolean finish = count == -1;
                        if (finish && mDone) {
                            return count;
                        }
                        mDone = finish;
                        if (!finish) {
                            mRead += count;
                        }
                        long now = SystemClock.elapsedRealtime();
                        if (finish || now - mLastReport >= REFRESH_MS) {
                            mLastReport = now;
                            ProgressInfo info = new ProgressInfo(mId, mRead, contentLength(), finish);
                            mHandler.post(() -> {
                                for (ProgressListener listener : mListeners) {
                                    listener.onProgress(info);
                                }
                            });
                        }
                        return count;
                    }
                });
            }
            return mSource;
        }
    }
}
