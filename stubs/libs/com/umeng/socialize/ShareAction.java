// Stand-in for the Umeng share action (com.umeng.socialize.ShareAction). The share service is not
// rebuilt here: open() sends nothing and tells the callback the share was cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /** No share service: the callback hears onCancel for the first listed platform. */
    public void open(ShareBoardConfig config) {
        if (callback == null) return;
        // An empty display list passes null to onCancel.
        final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCancel(platform));
    }
}
