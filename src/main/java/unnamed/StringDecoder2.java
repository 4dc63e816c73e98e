/*
 * Converts between String and byte arrays in fixed charsets, and each conversion returns null for
 * null instead of throwing. decode and decodeString return their argument cast to String.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public class StringDecoder2 {
    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decode(Object s) {
        return (String) s;
    }

    // the UTF-8 bytes of a string, null for null
    public static byte[] bytesOf(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
    }

    // a string from UTF-8 bytes, null for null
    public static String stringOf(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    // the US-ASCII bytes of a string, null for null
    public static byte[] decodeText(String s) {
        // Characters outside US-ASCII become the charset's replacement byte, a question mark, so é
        // turns into ?.
        return s == null ? null : s.getBytes(StandardCharsets.US_ASCII);
    }

    // a string from US-ASCII bytes, null for null
    public static String encodeText(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.US_ASCII);
    }

    // the bytes of a string in the named charset, null for null
    public static byte[] toBytes(String s, String charsetName) {
        // charsetName is looked up only when s is non-null; an unknown name then throws
        // UnsupportedCharsetException.
        return s == null ? null : s.getBytes(java.nio.charset.Charset.forName(charsetName));
    }
}
