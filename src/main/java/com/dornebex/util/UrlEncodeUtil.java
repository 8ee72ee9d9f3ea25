/*
 * Encodes each string and joins them with '&': {"a b", "x&y"} gives "a+b&x%26y"; null or empty
 * entries become "", and an empty array gives "".
 */
package com.dornebex.util;

public class UrlEncodeUtil {
    /** The URL-encoded values joined with '&'. */
    public static String getURLEncoded(String[] values) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                joined.append('&');
            }
            joined.append(Utils.toURLEncoded(values[i]));
        }
        return joined.toString();
    }
}
