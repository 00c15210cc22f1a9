// Stand-in for ProgressManager's ProgressInfo (me.jessyan.progressmanager.body), written from the
// app's callers.
package me.jessyan.progressmanager.body;

/**
 * Progress of one response body: id (a request started later has a larger id), bytes read so far
 * and the body's length (-1 when unknown).
 */
public final class ProgressInfo {
    private final long id;
    private final long currentBytes;
    private final long contentLength;
    private final boolean finish;

    /**
     * Keeps no speed or per-interval bytes, unlike ProgressManager's ProgressInfo.
     */
    public ProgressInfo(long id, long currentBytes, long contentLength, boolean finish) {
        this.id = id;
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.finish = finish;
    }

    public long getId() {
        return id;
    }

    public long getCurrentbytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    /**
     * Percentage read (0-100); 100 once finished, 0 while the length is unknown.
     */
    public int getPercent() {
        if (finish) {
            return 100;
        }
        if (contentLength <= 0) {
            return 0;
        }
        return (int) (currentBytes * 100 / contentLength);
    }

    public boolean isFinish() {
        return finish;
    }
}
