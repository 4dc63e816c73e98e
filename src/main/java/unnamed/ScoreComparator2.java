/*
 * Orders bodies by score, highest first, and carries a static string decoder.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders bodies by descending score.
 */
public class ScoreComparator2 implements Comparator<Body> {

    /**
     * Decodes a string by XOR-ing its characters from the end with two alternating keys.
     */
    public static String xorString(Object encoded) {
        int unusedKey = 3 << 3;
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 3;
        int index;
        int cursor = index = length - 1;
        int firstKey = 4 << 3;
        // Walks back from the last character, XORing it with firstKey (4<<3 = 32) and the one
        // before it with secondKey ((3^5)<<3 = 48), so the keys alternate counted from the end. An
        // odd length ends on firstKey at index 0.
        for (; cursor >= 0; cursor = index) {
            int pos = index;
            char ch = ((String) encoded).charAt(pos);
            index--;
            chars[pos] = (char) (ch ^ firstKey);
            if (index < 0) {
                break;
            }
            int next = index;
            index--;
            chars[next] = (char) (((String) encoded).charAt(next) ^ secondKey);
        }
        return new String(chars);
    }

    @Override
    public int compare(Body o1, Body o2) {
        // Subtracting o1 from o2 gives descending order. For scores 3 and 5, compare(3-body,
        // 5-body) returns 5-3=2, which is positive, so the 3-body sorts after the 5-body.
        return (int) (o2.getScore() - o1.getScore());
    }
}
