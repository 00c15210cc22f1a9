/*
 * Gives the fixed admin name and password as MD5 hex digests, computing each digest again on every
 * call.
 */
package com.pelmelio.ops.mvp.ui.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class AdminUtil {

    private static String aName="admin";
    private static String aPwd="YOUR_ADMIN_PASSWORD";

    /**
     * Hashes the constant name with EncryptUtils, so the result is always the same 32-character
     * hex string.
     */
    public static String getAdminName(){
        String name = EncryptUtils.encryptMD5ToString(aName);
        return name;
    }

    public static String getAdminPwd(){
        String name = EncryptUtils.encryptMD5ToString(aPwd);
        return name;
    }
}
