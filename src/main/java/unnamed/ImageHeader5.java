/*
 * Holds image width and height plus depth, offset, length and a values array, and renders them as
 * text; a static XOR string decoder sits alongside.
 */
package unnamed;


public class ImageHeader5 {
    public ImageHeader5(int width, int height) {
        this.width = width;
        this.height = height;
    }
    
    @Override
    public String toString() {
        // The numbers are joined with decoded label fragments between them, in the order height,
        // width, offset, length, depth.
        return TextDecoder.decode("") + height + NullOutputStream.I("") + width + TextDecoder.decode("") + offset
                + NullOutputStream.I("") + length + TextDecoder.decode("") + depth + NullOutputStream.I("");
    }

    /**
     * Decodes a string by XOR-ing its characters from the end with two
     * alternating keys.
     */
    public static String decode(Object encoded) {
        int unusedKey = 5 << 3 ^ 3;
        // The argument must be a String; any other type fails the cast with ClassCastException.
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 2 << 3 ^ (3 ^ 5);
        int firstKey = 5 << 4 ^ (2 ^ 5);
        int index = length - 1;
        // Walking down from the last index, the first key goes to the last character and the keys
        // alternate from there; for length 3, indexes 2 and 0 take the first key and index 1 the
        // second.
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ firstKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ secondKey);
            index--;
        }
        return new String(chars);
    }

    public int width;
    public int height;
    public int depth;
    public int values[];
    public int offset = 0;

    public int length;
}
