// Stand-in for the blankj utilcode library's FileUtils (com.blankj.utilcode.util), written from the app's calls.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file at filePath; true if it is gone (or never existed), false for a directory or failure. */
    public static boolean deleteFile(String filePath) {
        if (StringUtils.isSpace(filePath)) return false;
        File file = new File(filePath);
        return !file.exists() || (file.isFile() && file.delete());
    }
}
