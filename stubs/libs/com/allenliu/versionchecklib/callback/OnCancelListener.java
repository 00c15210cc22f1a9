// Stand-in for the version-check library's cancel callback (com.allenliu.versionchecklib.callback), written from the app's calls.
package com.allenliu.versionchecklib.callback;

/** Called when the user cancels the version dialog. */
public interface OnCancelListener {
    void onCancel();
}
