// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), written from the app's callers. It
// reports the permissions' current state and shows no request dialog.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

/**
 * Runtime permissions of an activity as a stream.
 */
public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Emits once: true when every one of the permissions is granted.
     */
    public Observable<Boolean> request(String... permissions) {
        // Ungranted permissions give false here; the library asks the user first.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    return false;
                }
            }
            return true;
        });
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
