/*
 * Stateless static string helpers for replacing one character, tidying number text, hex
 * timestamps, CRC32 folder names, capitalising, and checking file-name characters. Each method
 * works only on its arguments.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * Small text helpers.
 */
public class TextUtil {

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decode(Object s) {
        return (String) s;
    }

    /** the text with the character at the index replaced */
    public static String withCharAt(String text, int index, char c) {
        // StringBuilder.setCharAt throws IndexOutOfBoundsException unless 0 <= index < length; the
        // input string itself is not changed.
        StringBuilder sb = new StringBuilder(text);
        sb.setCharAt(index, c);
        return sb.toString();
    }

    /** a number as stored by any locale, made parseable: decimal comma to point, no blanks */
    public static String normalizeNumber(String text) {
        // trim strips only leading and trailing characters up to space, so " 3,5 " becomes "3.5"
        // while an inner blank stays; every comma turns into a point.
        return text.trim().replace(',', '.');
    }

    public static String nanoTimeHex() {
        // Lowercase hex without leading zeros; a negative reading prints as 16 two's-complement
        // digits, and only differences between readings mean anything.
        return Long.toHexString(System.nanoTime());
    }

    /** a hex checksum of the text, usable as a folder name */
    public static String checksum(String text) {
        CRC32 crc = new CRC32();
        // CRC32 over the UTF-8 bytes, so equal texts give equal names; the value lies in 0 to
        // 2^32-1, at most 8 hex digits.
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return Long.toHexString(crc.getValue());
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty())
            return text;
        // Only the first char is upper-cased, so "abc" becomes "Abc".
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    // whether the text can stand as a file or folder name: not empty, none of the characters file systems forbid
    public static boolean isSafeIdentifier(String text) {
        if (text == null || text.trim().isEmpty())
            return false;
        for (char c : text.toCharArray()) {
            // c < ' ' rejects control characters 0 to 31; text of blanks only was rejected above.
            if (c < ' ' || "\\/:*?\"<>|".indexOf(c) >= 0)
                return false;
        }
        return true;
    }

    public static String xorReverse(Object s) {
        return (String) s;
    }

}
