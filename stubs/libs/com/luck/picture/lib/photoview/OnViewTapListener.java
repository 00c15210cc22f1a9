// Stand-in for PictureSelector 2.x photoview: a tap on the view outside the photo.
package com.luck.picture.lib.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
