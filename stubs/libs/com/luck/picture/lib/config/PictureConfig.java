// Stand-in for PictureSelector 2.x: com.luck.picture.lib.config.PictureConfig (constants the app uses).
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code of the picker started by PictureSelectionModel.forResult. */
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
