/*
 * Holds an immutable label setting made of visibility, text and colour, and offers a static helper
 * that XOR-decodes a string character by character.
 */
package unnamed;

import java.awt.Color;

public class LabelStyle {
    public final boolean visible;
    public final String label;
    public final Color color;

    public LabelStyle(boolean visible, String label, Color color) {
        this.visible = visible;
        this.label = label;
        // A hidden style never keeps a colour: when visible is false, the color field is null
        // whatever was passed in.
        this.color = visible ? color : null;
    }

    // Decodes an XOR-masked string from the end backwards, alternating two masks.
    public static String decodeText(Object raw) {
        int mask2 = (2 ^ 5) << 4 ^ 3;
        String text = (String) raw;
        raw = text;
        int length = text.length();
        char[] result = new char[length];
        int lowerMask = 4;
        int index;
        int cursor = index = length - 1;
        int mask1 = 4 << 3 ^ 2;
        // Walks from the last index down, XORing the current char with mask1 and the one before it
        // with lowerMask; for length 5, indices 4, 2 and 0 use mask1, while 3 and 1 use lowerMask.
        for (; cursor >= 0; cursor = index) {
            int upperOffset = index;
            char upperChar = ((String) raw).charAt(upperOffset);
            index--;
            result[upperOffset] = (char) (upperChar ^ mask1);
            // An odd length ends here, right after the mask1 step at index 0; an even length ends
            // when the loop condition sees a negative index.
            if (index < 0) {
                break;
            }
            int lowerOffset = index;
            index--;
            result[lowerOffset] = (char) (((String) raw).charAt(lowerOffset) ^ lowerMask);
        }

        return new String(result);
    }
}
