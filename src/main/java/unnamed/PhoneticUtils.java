/*
 * Static helpers for the phonetic encoders: clean reduces a text to upper-case letters, and
 * difference scores two texts by comparing their encoded forms position by position.
 */
package unnamed;

import java.util.Locale;

/**
 * Text functions shared by the phonetic encoders.
 */
public final class PhoneticUtils {
    private PhoneticUtils() {
    }

    /**
     * The letters of the text in upper case; everything else is dropped.
     */
    public static String clean(String str) {
        if (str == null || str.length() == 0) {
            // Null and empty input come back unchanged rather than as a new empty string.
            return str;
        }
        StringBuilder letters = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            if (Character.isLetter(str.charAt(i))) {
                letters.append(str.charAt(i));
            }
        }
        // Locale.ENGLISH keeps the upper-casing independent of the default locale; "o'Neil-2"
        // gives "ONEIL".
        return letters.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * The number of places at which the codes of the two texts hold the same character.
     */
    public static int difference(Transformer2 encoder, String s1, String s2) throws SolverException {
        String code1 = encoder.transform3(s1);
        String code2 = encoder.transform3(s2);
        if (code1 == null || code2 == null) {
            // A text the encoder returns null for scores 0.
            return 0;
        }
        int same = 0;
        // Only up to the shorter code's length is compared: "A123" and "A125" score 3, and "A1"
        // against "A123" scores 2.
        for (int i = 0; i < Math.min(code1.length(), code2.length()); i++) {
            if (code1.charAt(i) == code2.charAt(i)) {
                same++;
            }
        }
        return same;
    }
}
