/*
 * A runtime exception carrying a message, plus a static helper. The helper maps a string to
 * another of equal length by XORing each character with one of two fixed keys, alternating from
 * the last character backwards.
 */
package unnamed;

public final class DecodeException3 extends RuntimeException
{
    public static String decode(final Object object)
    {
        final int seed = 4 << 4 ^ (2 << 2 ^ 3);
        // An argument that is not a String throws ClassCastException here.
        final String string = (String) object;
        final int length = string.length();
        final char[] chars = new char[length];
        final int secondKey = 4 << 3 ^ 4;
        final int firstKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        // Walks the string from its end, the two keys alternating
        int n = length - 1;
        while (n >= 0)
        {
            // The last character always takes firstKey, so which key a position gets depends on
            // the parity of the length.
            chars[n] = (char) (string.charAt(n) ^ firstKey);
            n--;
            if (n < 0)
            {
                break;
            }
            chars[n] = (char) (string.charAt(n) ^ secondKey);
            n--;
        }
        return new String(chars);
    }

    public DecodeException3(final String s)
    {
        super(s);
    }
}
