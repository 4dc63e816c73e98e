package unnamed;

/**
 * Container for storage of projection properties.
 */
public class LogMessages {
    public SegmentInterpolator origin;
    public boolean enabled;
    public SegmentInterpolator offset;
    public SegmentInterpolator direction;
    public float scale;

    public LogMessages() {
    }

    /**
     * Reverses the XOR masking of a string, walking from the end and
     * alternating between two keys.
     */
    public static String decodeString(Object object) {
        String s = (String) object;
        object = s;
        int s_len = s.length();
        char chs[] = new char[s_len];
        int xor_key1 = (2 ^ 5) << 3;
        int xor_key2 = 1;
        int index = s_len - 1;
        for (; index >= 0; ) {
            chs[index] = (char) (((String) object).charAt(index) ^ xor_key2);
            index--;
            if (index < 0)
                break;
            chs[index] = (char) (((String) object).charAt(index) ^ xor_key1);
            index--;
        }
        return new String(chs);
    }

    public void reset() {
        enabled = false;
        scale = 0;
        direction = new Vec2Impl();
        offset = new Vec2Impl();
        origin = new Vec2Impl();
    }

    public LogMessages(final LogMessages other) {
        enabled = other.enabled;
        scale = other.scale;
        direction = other.direction.copy();
        offset = other.offset.copy();
        origin = other.origin.copy();
    }

    /**
     * Returns a string representation; the details are only
     * included when enabled.
     *
     * @return a string representation
     */
    public String toString() {
        String ret = DisplayText.decodeText("");
        ret += enabled;
        if (enabled) {
            ret += EmptyText.decodeText((Object) "") + direction
                    + DisplayText.decodeText("") + scale + EmptyText.decodeText((Object) "") + origin;
        }
        return ret;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String text(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decodeText(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String get(Object s) {
        return (String) s;
    }
}
