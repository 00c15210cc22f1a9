// Stand-in for PictureSelector 2.x: com.luck.picture.lib.config.PictureMimeType.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** MIME filter of the system picker for a chooser type. */
    public static String filter(int type) {
        return type == TYPE_IMAGE ? "image/*" : "*/*";
    }
}
