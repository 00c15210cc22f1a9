// Stand-in for the version-check library's mission (com.allenliu.versionchecklib.v2.builder.DownloadBuilder), written from the app's calls.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * Shows the app's version dialog; its commit view downloads the APK into the app's files (with a
 * progress dialog and notification when asked) and opens the system installer; cancelling calls
 * the force-update and cancel listeners.
 */
public class DownloadBuilder {
    private static final String CHANNEL_ID = "version_check";
    private static final int NOTIFICATION_ID = 0x7e57;

    private final UIData uiData;
    private CustomVersionDialogListener customVersionDialogListener;
    private OnCancelListener onCancelListener;
    private ForceUpdateListener forceUpdateListener;
    private boolean forceRedownload;
    private boolean showNotification = true;
    private boolean showDownloadingDialog = true;
    private Context context;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    /** When false an APK already downloaded is installed without downloading again. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean showDownloadingDialog) {
        this.showDownloadingDialog = showDownloadingDialog;
        return this;
    }

    /**
     * This stub builds and shows the dialog at once on the given context. The library instead
     * hands the mission to its own background service.
     */
    public void executeMission(Context context) {
        this.context = context;
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        View commit = findView(dialog, "versionchecklib_version_dialog_commit");
        View cancel = findView(dialog, "versionchecklib_version_dialog_cancel");
        if (commit != null) {
            commit.setOnClickListener(v -> {
                dialog.dismiss();
                download();
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(v -> dialog.cancel());
        }
        dialog.setOnCancelListener(d -> cancelled());
        dialog.show();
    }

    private View findView(Dialog dialog, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : dialog.findViewById(id);
    }

    private void cancelled() {
        if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
        if (onCancelListener != null) onCancelListener.onCancel();
    }

    private File apkDir() {
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), "versionCheck");
    }

    private void download() {
        final File apk = new File(apkDir(), context.getPackageName() + ".apk");
        if (!forceRedownload && apk.exists()) {
            install(apk);
            return;
        }
        final ProgressDialog progressDialog;
        if (showDownloadingDialog) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle(uiData.getTitle());
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.show();
        } else {
            progressDialog = null;
        }
        // This stub downloads through OkGo, while the library uses its own HTTP client.
        OkGo.<File>get(uiData.getDownloadUrl()).tag(this).execute(new FileCallback(apk.getParent(), apk.getName()) {
            @Override
            public void downloadProgress(Progress progress) {
                int percent = (int) (progress.fraction * 100);
                if (progressDialog != null) progressDialog.setProgress(percent);
                if (showNotification) notifyProgress(percent);
            }

            @Override
            public void onSuccess(Response<File> response) {
                install(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // The library shows its download-failed dialog here; this stub shows a toast and
                // reopens the version dialog.
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                // Ask again, so the user can retry or cancel.
                executeMission(context);
            }

            @Override
            public void onFinish() {
                if (progressDialog != null) progressDialog.dismiss();
                if (showNotification) notificationManager().cancel(NOTIFICATION_ID);
            }
        });
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void notifyProgress(int percent) {
        NotificationManager manager = notificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新",
                    NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(uiData.getTitle())
                .setProgress(100, percent, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build());
    }

    /** Opens the installer; through a FileProvider "<package>.versionProvider" when the app declares one. */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String authority = context.getPackageName() + ".versionProvider";
        Uri uri;
        // This stub uses the FileProvider only when the app resolves one, and otherwise falls back
        // to a file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.getPackageManager().resolveContentProvider(authority, 0) != null) {
            uri = FileProvider.getUriForFile(context, authority, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
