// Stand-in for PictureSelector 2.x: com.luck.picture.lib.PictureSelectionModel, the request
// builder. The system picker has no grid, preview or theme of its own, so imageSpanCount,
// previewImage and theme are kept but change nothing.
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    final Context context;
    int themeId;
    int maxSelectNum = 9;
    int imageSpanCount = 4;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean previewImage = true;
    boolean isCamera = true;
    boolean compress;
    List<LocalMedia> selectionMedia;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
        this.context = selector.activity == null ? null : selector.activity.getApplicationContext();
    }

    public PictureSelectionModel theme(int themeStyleId) {
        this.themeId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        this.previewImage = previewImage;
        return this;
    }

    /** Whether the gallery chooser also offers the camera. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Media already chosen; they stay first in the result and count towards maxSelectNum. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia = selectionMedia;
        return this;
    }

    /**
     * Unlike PictureSelector, which opens its own picker activity, this stub starts the system
     * picker or camera. The system picker cannot cap how many items are picked, so maxSelectNum
     * only decides whether multiple choice is offered (for example, a limit of 9 with 8 already
     * chosen gives single choice). The cap itself is applied when obtainMultipleResult reads the
     * answer.
     */
    public void forResult(int requestCode) {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent intent;
        if (camera) {
            intent = capture;
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType(PictureMimeType.filter(mimeType));
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            int already = selectionMedia == null ? 0 : selectionMedia.size();
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                    selectionMode == PictureConfig.MULTIPLE && maxSelectNum - already > 1);
            intent = Intent.createChooser(pick, null);
            if (isCamera) {
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{capture});
            }
        }
        PictureSelector.pending = this;
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else if (selector.activity != null) {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }
}
