// Stand-in for OkGo's transfer progress (com.lzy.okgo.model.Progress), written from the app's calls.
package com.lzy.okgo.model;

/** Progress of one download: bytes so far, total (-1 when unknown) and the fraction done. */
public class Progress {
    public String url;
    public String filePath;
    public String fileName;
    public long currentSize;
    public long totalSize = -1;
    public float fraction;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", filePath=" + filePath + ", fileName=" + fileName + ", url=" + url + "}";
    }
}
