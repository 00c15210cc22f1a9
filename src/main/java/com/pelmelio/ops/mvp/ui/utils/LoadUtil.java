/*
 * Shows and hides loading indicators of three kinds, each held in its own static field so that any
 * screen can close what another opened: a QMUI loading tip, a platform ProgressDialog and a
 * ProgressPopup. Every show method returns at once while its own kind is on screen, so repeated
 * calls never stack. Otherwise it builds a new instance for the given Activity and overwrites the
 * field. A dismiss method closes only the instance of its own kind, so each show must be paired
 * with the dismiss for the same field.
 */
package com.pelmelio.ops.mvp.ui.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.pelmelio.ops.mvp.ui.popup.ProgressPopup;


/**
 * <p/>
 * 加载工具类
 */

public class LoadUtil {

    public static ProgressPopup progressPopup;

    private static QMUITipDialog tipDialog;

    public static void showQMUITIpDialog(Activity mActivity) {
        // Uses a default loading text when the caller gives none.
        showQMUITIpDialog(mActivity, "正在加载");
    }
    public static void showQMUITIpDialog(Activity mActivity, String message) {
        // Only one tip can be visible at a time. A second call while it shows keeps the first text
        // and drops the new one.
        if (tipDialog != null && tipDialog.isShowing()) {
            return;
        } else {
            try {
                tipDialog = new QMUITipDialog.Builder(mActivity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("" + message)
                        .create();
                tipDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void dismissQMUITIpDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            try {
                tipDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static ProgressDialog dialog;

    public static void showLoading3(Activity mActivity, String content) {
        if (dialog != null && dialog.isShowing()) {
            return;
        } else {
            dialog = new ProgressDialog(mActivity);
            // Taps outside the dialog do not close it; it waits for dismissLoading2 or
            // dismissLoading3.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(content);
            dialog.show();
        }
    }


    /**
     * Works like showLoading3 with a fixed network-request message. Both share the dialog field,
     * so whichever runs first stays up until it is dismissed.
     */
    public static void showLoading2(Activity mActivity) {
        if (dialog != null && dialog.isShowing()) {
            return;
        } else {
            dialog = new ProgressDialog(mActivity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage("请求网络中...");
            dialog.show();
        }
    }

    /**
     * Closes the ProgressDialog opened by showLoading2 or showLoading3, and behaves the same as
     * dismissLoading3.
     */
    public static void dismissLoading2() {
        if (dialog != null) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public static void showLoading(Activity mActivity, String content) {
        if (progressPopup != null && progressPopup.isShowing()) {
            return;
        } else {
            progressPopup = new ProgressPopup(mActivity, content);
            progressPopup.showPopupWindow();
        }
    }

    public static void showLoading(Activity mActivity) {
        if (progressPopup != null && progressPopup.isShowing()) {
            return;
        } else {
            // Passes an empty text to the popup.
            progressPopup = new ProgressPopup(mActivity, "");
            progressPopup.showPopupWindow();
        }
    }

    public static void dismissLoading() {
        if (progressPopup != null) {
            if (progressPopup.isShowing()) {
                progressPopup.dismiss();
            }
        }
    }

    public static void dismissLoading3() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }


}
