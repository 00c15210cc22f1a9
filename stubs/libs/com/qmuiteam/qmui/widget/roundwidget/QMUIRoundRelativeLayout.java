// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout): a RelativeLayout
// whose background is a QMUIRoundButtonDrawable built from the qmui_* XML attributes.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QMUIRoundRelativeLayout extends RelativeLayout {

    public QMUIRoundRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public QMUIRoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public QMUIRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr does not reach the qmui_* attribute read here, unlike QMUI, which passes it
        // on.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        QMUIRoundButtonDrawable background = QMUIRoundButtonDrawable.fromAttributeSet(context, attrs);
        if (background != null) {
            setBackground(background);
        }
    }
}
