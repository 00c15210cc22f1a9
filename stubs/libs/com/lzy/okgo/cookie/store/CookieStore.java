// Stand-in for OkGo's cookie store interface (com.lzy.okgo.cookie.store), written from the app's calls.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * OkGo's interface also declares getAllCookie and removal methods; this stub does not.
 */
public interface CookieStore {

    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies that match url. */
    List<Cookie> loadCookie(HttpUrl url);
}
