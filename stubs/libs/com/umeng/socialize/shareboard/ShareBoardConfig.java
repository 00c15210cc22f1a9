// Stand-in for the Umeng share board style (com.umeng.socialize.shareboard.ShareBoardConfig). The
// share service is not rebuilt here: no board is drawn, the settings are only kept.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    private int menuItemBackgroundShape;
    private int shareboardBackgroundColor;
    private int indicatorNormalColor;
    private int indicatorSelectedColor;
    private boolean cancelButtonVisibility;
    private int cancelButtonTextColor;
    private int cancelButtonBackground;

    public void setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
    }

    public void setShareboardBackgroundColor(int color) {
        shareboardBackgroundColor = color;
    }

    public void setIndicatorColor(int normalColor, int selectedColor) {
        indicatorNormalColor = normalColor;
        indicatorSelectedColor = selectedColor;
    }

    public void setIndicatorColor(int normalColor) {
        indicatorNormalColor = normalColor;
    }

    public void setCancelButtonVisibility(boolean visible) {
        cancelButtonVisibility = visible;
    }

    public void setCancelButtonTextColor(int color) {
        cancelButtonTextColor = color;
    }

    public void setCancelButtonBackground(int color) {
        cancelButtonBackground = color;
    }
}
