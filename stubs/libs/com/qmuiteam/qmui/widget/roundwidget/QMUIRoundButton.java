// Stand-in for QMUI 1.x (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton): a button
// whose background is a QMUIRoundButtonDrawable built from the qmui_* XML attributes.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.AppCompatButton;

public class QMUIRoundButton extends AppCompatButton {

    public QMUIRoundButton(Context context) {
        super(context);
        init(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        QMUIRoundButtonDrawable background = QMUIRoundButtonDrawable.fromAttributeSet(context, attrs);
        if (background != null) {
            setBackground(background);
        }
    }
}
