package com.pelmelio.ops.mvp.ui.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelmelio.ops.R;

import java.util.List;

/**
 * Opens the image picker; the callers read the picks in onActivityResult under
 * PictureConfig.CHOOSE_REQUEST (188) with PictureSelector.obtainMultipleResult.
 */
public class PictureUtil {

    /**
     * mode is PictureConfig.SINGLE (1) or MULTIPLE (2); selected is shown as already picked and
     * may be null; onlyCamera opens the camera instead of the gallery.
     */
    public static void showActivity(Activity activity, int maxNum, int mode, List<LocalMedia> selected, boolean onlyCamera) {
        // selected may be null; nothing is then preselected.
        open(PictureSelector.create(activity), maxNum, mode, selected, onlyCamera);
    }

    public static void show(Fragment fragment, int maxNum, int mode, boolean onlyCamera) {
        // Same as showActivity started from a fragment, with nothing preselected.
        open(PictureSelector.create(fragment), maxNum, mode, null, onlyCamera);
    }

    /**
     * The avatar picker.
     */
    public static void showHeader(Activity activity, int maxNum, int mode, boolean onlyCamera) {
        // Same as showActivity with nothing preselected.
        open(PictureSelector.create(activity), maxNum, mode, null, onlyCamera);
    }

    private static void open(PictureSelector selector, int maxNum, int mode, List<LocalMedia> selected, boolean onlyCamera) {
        // Images only, from the camera or from the gallery.
        PictureSelectionModel model = onlyCamera
                ? selector.openCamera(PictureMimeType.ofImage())
                : selector.openGallery(PictureMimeType.ofImage());
        // maxSelectNum only applies in MULTIPLE mode. compress(true) returns compressed picks, and
        // forResult uses CHOOSE_REQUEST, which the callers check in onActivityResult.
        model.theme(R.style.picture_white_style)
                .maxSelectNum(maxNum)
                .selectionMode(mode)
                .selectionMedia(selected)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
