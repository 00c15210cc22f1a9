// Stand-in for the version-check library's dialog data (com.allenliu.versionchecklib.v2.builder.UIData), written from the app's calls.
package com.allenliu.versionchecklib.v2.builder;

/** Title and content the version dialog shows, and the APK url to download. */
public class UIData {
    private String title;
    private String content;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public String getTitle() {
        return title;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
