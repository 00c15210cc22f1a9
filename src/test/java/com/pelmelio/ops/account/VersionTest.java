/*
 * Places a release package in the object store and a version record with versionCode 99 in
 * Standin, then follows the offer of that version from app start, to home, to the version screen.
 * Confirming there must lead to an ACTION_VIEW intent for a package file that holds exactly the
 * uploaded bytes.
 */
package com.pelmelio.ops.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A newer version on the server is offered at login, at home and on the version screen, and downloaded. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloadedForTheInstaller() throws Exception {
        byte[] apk = "release 99".getBytes(StandardCharsets.UTF_8);
        Account.putObject("release/ops-99.apk", apk);
        // The record's url points at the key just uploaded, so the download fetches those bytes.
        Account.add("appVersions", "{\"type\": 1, \"versionCode\": \"99\", \"forceUpgrade\": 0,"
                + " \"url\": \"https://oss.ops.example:8443/oms_img/release/ops-99.apk\", \"upgradeDesc\": \"修复若干问题\"}");
        AppDriver.start();
        // The offer appears at start, before any sign-in.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("修复若干问题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());

        Activity home = AppDriver.signIn("13800000001");
        // Waits until the stored config's myVersion is 1 before taking home's dialog, which is
        // cancelled next.
        AppDriver.waitFor(() -> GreenDaoUtil.getConfigBean() != null && GreenDaoUtil.getConfigBean().getMyVersion() == 1);
        Dialog atHome = ShadowDialog.getLatestDialog();
        atHome.cancel();
        Activity version = Account.openFromMyTab(home, R.id.clVersion);
        // The identity comparison with the cancelled home dialog means only a new dialog from the
        // version screen ends the wait.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != atHome && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("未更新", ((TextView) version.findViewById(R.id.tv_version_num)).getText().toString());
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit));

        Intent[] install = new Intent[1];
        // Drains every started activity on each poll and keeps the last ACTION_VIEW intent, since
        // other activities may start before the installer one.
        AppDriver.waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                install[0] = Intent.ACTION_VIEW.equals(next.getAction()) ? next : install[0];
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The intent's data URI holds a file path, and that file's bytes must equal the uploaded
        // package.
        assertArrayEquals(apk, Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
    }
}
