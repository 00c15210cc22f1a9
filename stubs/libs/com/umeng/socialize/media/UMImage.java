// Stand-in for the Umeng share image (com.umeng.socialize.media.UMImage). The share service is not
// rebuilt here: the image is only kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
