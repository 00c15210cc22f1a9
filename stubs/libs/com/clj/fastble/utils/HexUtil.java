// Stand-in for the FastBle library's hex helper (com.clj.fastble.utils.HexUtil), written from the app's calls.
package com.clj.fastble.utils;

public class HexUtil {
    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();

    /** Lower-case hex of data, bytes separated by a space when addSpace; null for null. */
    public static String formatHexString(byte[] data, boolean addSpace) {
        // Empty data gives "" here; FastBle gives null.
        if (data == null) return null;
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (addSpace && i > 0) sb.append(' ');
            sb.append(DIGITS_LOWER[(data[i] >> 4) & 0x0f]).append(DIGITS_LOWER[data[i] & 0x0f]);
        }
        return sb.toString();
    }
}
