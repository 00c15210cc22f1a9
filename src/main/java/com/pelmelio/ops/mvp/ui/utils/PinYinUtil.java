package com.pelmelio.ops.mvp.ui.utils;

import android.os.Build;

import java.util.Locale;

/**
 * Han characters to lower-case pinyin without tones or spaces, e.g. "上海" gives "shanghai", for
 * searching and sorting names. Before Android 10 (no ICU transliterator) the text is only
 * lower-cased.
 */
public class PinYinUtil {
    /**
     * Typed Object, so the API 29 class is only named inside the version check.
     */
    private static Object transliterator;

    /**
     * Synchronized because the transliterator is created lazily and shared. Null gives "".
     */
    public static synchronized String getPingYin(String text) {
        if (text == null) {
            return "";
        }
        String out = text;
        if (Build.VERSION.SDK_INT >= 29) {
            if (transliterator == null) {
                // Built once. Han-Latin gives toned Latin syllables, and Latin-ASCII strips the
                // tone marks.
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            // The transliteration puts spaces between syllables; they are removed.
            out = ((android.icu.text.Transliterator) transliterator).transliterate(text).replace(" ", "");
        }
        // Locale.ROOT keeps lower-casing independent of the device language.
        return out.toLowerCase(Locale.ROOT);
    }
}
