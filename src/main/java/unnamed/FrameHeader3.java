/*
 * Immutable record of one frame's header values, all set once in the constructor, plus two static
 * string helpers. decodeString XORs characters with alternating keys, working from the end, and
 * decode returns its argument cast to String.
 */
package unnamed;

public class FrameHeader3
{

    public final int frameFlags;
    public final byte back;
    public final int solidWall;
    public final int shadowX;
    public final int lowerShadow;
    public final int upperShadow;
    public final int upperRectangle;
    public final int lowerRectangle;
    public final int ambinet;
    public final int vertical;
    public final int diffuse;
    public final int upperValue;
    public final int lowerValue;
    public final int leftValue;
    public final int flags;
    public final byte kind;

    public FrameHeader3(final byte kind, final byte back, final int flags, final int solidWall, final int shadowX, final int lowerShadow, final int upperShadow,
            final int upperRectangle, final int lowerRectangle, final int ambinet, final int vertical, final int diffuse, final int upperValue,
            final int lowerValue, final int leftValue, final int rightValue)
    {
        // The flags argument is stored in frameFlags, and the final rightValue argument goes into
        // the flags field, so callers must match this order rather than the field names.
        this.kind = kind;
        this.back = back;
        this.frameFlags = flags;
        this.solidWall = solidWall;
        this.shadowX = shadowX;
        this.lowerShadow = lowerShadow;
        this.upperShadow = upperShadow;
        this.upperRectangle = upperRectangle;
        this.lowerRectangle = lowerRectangle;
        this.ambinet = ambinet;
        this.vertical = vertical;
        this.diffuse = diffuse;
        this.upperValue = upperValue;
        this.lowerValue = lowerValue;
        this.leftValue = leftValue;
        this.flags = rightValue;
    }

    /**
     * XOR-decodes a string from its last character backwards, alternating two keys.
     */
    public static String decodeString(final Object obj)
    {
        int i = (3 ^ 5) << 4 ^ ((3 << 2) ^ (3));
        final String str = (String) obj;
        final int length = str.length();
        final char[] cs = new char[length];
        int l;

        int secondKey = (3 ^ 5) << 3 ^ 1;
        int firstKey = 3 << 3;

        // The post-decrement in each charAt index moves l left. Characters at an even distance
        // from the end use firstKey and those at an odd distance use secondKey, and the break ends
        // a string of odd length.
        for (int k = l = length - 1; k >= 0; k = l)
        {
            cs[l] = (char) (str.charAt(l--) ^ firstKey);

            if (l < 0) break;

            cs[l] = (char) (str.charAt(l--) ^ secondKey);
        }
        return new String(cs);
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        // Only a cast: a non-String argument throws ClassCastException.
        return (String) s;
    }
}
