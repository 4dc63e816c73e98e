/*
 * A mutable holder of an enabled flag, a weight and three vectors: initial, current and saved.
 * reset disables it, zeroes the weight and installs fresh vectors. The copying constructor takes
 * the flag and weight as they are but stores reciprocal() of each source vector. toString always
 * reports the flag and adds initial, weight and saved only when enabled.
 */
package unnamed;

public class SearchState
{
    /**
     * Leaves the vectors null until reset or direct assignment.
     */
    public SearchState() {
    }

    public SearchState(SearchState states) {
        this.enabled = states.enabled;
        this.weight = states.weight;
        this.initial = states.initial.reciprocal();
        this.current = states.current.reciprocal();
        this.saved = states.saved.reciprocal();
    }

    public void reset() {
        enabled = false;
        weight = 0;
        initial = new Vector3();
        current = new Vector3();
        saved = new Vector3();
    }

    /**
     * Builds a string of equal length, XORing characters from the last to the first alternately
     * with firstKey and secondKey.
     */
    public static String xorReverse(Object encoded) {
        int unusedSeed = (2 ^ 5) << 3 ^ 4;
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 2 ^ 5;
        int firstKey = 5 << 3 ^ 1;
        int pos = length - 1;
        while (pos >= 0) {
            chars[pos] = (char) (text.charAt(pos) ^ firstKey);
            pos--;
            if (pos < 0)
                break;
            chars[pos] = (char) (text.charAt(pos) ^ secondKey);
            pos--;
        }
        return new String(chars);
    }

    @Override
    public String toString() {
        String result = MethodWrapper.decodeText("") + enabled;
        if (enabled) {
            result += LabelStyle.decodeText("")
                + initial
                + MethodWrapper.decodeText("")
                + weight
                + LabelStyle.decodeText("") + saved;
        }
        return result;
    }

    public boolean enabled;
    public float weight;
    public Vector32 initial;
    public Vector32 current;
    public Vector32 saved;

    // stand-in for a hidden-string decoder: hands its argument back
    public static String text(Object s) {
        return (String) s;
    }
}
