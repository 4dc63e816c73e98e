/*
 * An unchecked exception that carries a message and an optional cause. It also has a static helper
 * that undoes an alternating two-key XOR over a string's characters.
 */
package unnamed;

public final class DecodeException2 extends RuntimeException {
    public static final long serialVersionUID = -1L;

    /**
     * The value must be a String, or the cast throws ClassCastException. The loop walks from the
     * last character to the first, and the keys alternate. For a length of 3, indices 2 and 0 use
     * firstKey and index 1 uses secondKey. An empty string returns an empty string.
     */
    public static String decodeString(Object value) {
        int unusedKey = (2 ^ 5) << 4 ^ 4 << 1;
        String text = (String) value;
        value = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 3 ^ (3 ^ 5);
        int index;
        int position = index = length - 1;
        int firstKey = 2 << 3 ^ 3;
        // 从末尾向前，两个密钥交替与字符异或
        for (; position >= 0; position = index) {
            int current = index;
            char c = ((String) value).charAt(current);
            index--;
            chars[current] = (char) (c ^ firstKey);
            // Stops after index 0 when the length is odd, so the second-key step never reads below
            // zero.
            if (index < 0) {
                break;
            }
            int previous = index;
            index--;
            chars[previous] = (char) (((String) value).charAt(previous) ^ secondKey);
        }
        return new String(chars);
    }

    public DecodeException2(String message) {
        super(message);
    }

    public DecodeException2(String message, Exception cause) {
        super(message, cause);
    }
}
