/*
 * Callback that receives the QMUIDialog whose confirm action was tapped.
 */
package com.pelmelio.ops.mvp.ui.dialog.qmui;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public interface QMUIDialogClickListener {
    void onClick(QMUIDialog dialog);
}
