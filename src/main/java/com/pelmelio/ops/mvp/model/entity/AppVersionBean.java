/*
 * Holds read-only release info: a version code, a download url, upgrade text and an int force
 * flag, with no setters.
 */
package com.pelmelio.ops.mvp.model.entity;

public class AppVersionBean {
    /**
     * Kept as a String, so comparing versions needs parsing first.
     */
    private String versionCode;
    private String url;
    private String upgradeDesc;
    // 1: 强制升级
    private int forceUpgrade;

    public String getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public int getForceUpgrade() {
        return forceUpgrade;
    }
}
