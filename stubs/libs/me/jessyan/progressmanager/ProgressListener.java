// Stand-in for ProgressManager's ProgressListener (me.jessyan.progressmanager), written from the
// app's callers.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * Told how far a download of a watched URL has come.
 */
public interface ProgressListener {
    /**
     * Runs on the main thread.
     */
    void onProgress(ProgressInfo progressInfo);

    /**
     * Runs on the OkHttp thread that was reading the body.
     */
    void onError(long id, Exception e);
}
