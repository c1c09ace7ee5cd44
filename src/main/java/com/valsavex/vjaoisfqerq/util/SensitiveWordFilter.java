/*
 * Reports whether text contains any word of a fixed list, by substring search; null returns false.
 */
package com.valsavex.vjaoisfqerq.util;

/**
 * Words a record may not hold.
 */
public class SensitiveWordFilter {
    private static final String[] WORDS = {"赌博", "毒品", "色情", "暴力", "诈骗", "枪支"};

    public static boolean containsSensitiveWord(String text) {
        if (text == null) {
            return false;
        }
        for (String word : WORDS) {
            // A listed word inside longer text still matches.
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
