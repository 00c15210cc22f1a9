// Stand-in for PictureSelector 2.x photoview: a tap inside the displayed photo.
package com.luck.picture.lib.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap's position within the photo, from 0 to 1. */
    void onPhotoTap(ImageView view, float x, float y);
}
