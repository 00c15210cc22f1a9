/*
 * Read-only banner entry holding a title, a banner string and a url; nothing in the class writes
 * them.
 */
package com.pelmelio.ops.mvp.model.entity;

public class BannerBean {
    private String title;
    private String banner;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getBanner() {
        return banner;
    }

    public String getUrl() {
        return url;
    }
}
