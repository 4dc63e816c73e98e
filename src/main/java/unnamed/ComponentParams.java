/*
 * Holds a pair of integer values for each component, with a shared default pair that the getters
 * return until a component is switched to explicit values. A per-component mode byte selects
 * whether the getters read the defaults or the per-component arrays. Those arrays are allocated
 * only on the first explicit set. A static helper transforms a string character by character with
 * XOR.
 */
package unnamed;

public class ComponentParams {
    private int defaultFirst;

    private int defaultSecond;

    private int[] firstValues;

    private int[] secondValues;

    private byte[] modes;

    /**
     * MODE_UNSET shares the value 0 with MODE_DEFAULT, so a freshly created component matches
     * both.
     */
    public static final int MODE_UNSET = 0;

    public static final byte MODE_DEFAULT = 0;

    public static final byte MODE_EXPLICIT = 1;

    public static final byte MODE_UNSUPPORTED = 2;

    public static final byte MODE_RESERVED = 3;

    public static final int SLOT_FIRST = 1;

    public static final int SLOT_SECOND = 2;


    /**
     * nc fixes the number of components. Every mode starts at MODE_DEFAULT because a new byte
     * array is zero-filled, and the value arrays stay null until setValues needs them.
     */
    public ComponentParams(int nc, int defFirst, int defSecond) {
        defaultFirst = defFirst;
        defaultSecond = defSecond;
        modes = new byte[nc];
    }

    public void setValues(int component, int first, int second) {
        // The call is rejected only when both values are negative. A single negative value makes
        // that slot fall back to its default, so setValues(2, -1, 7) stores defaultFirst and 7 for
        // component 2.
        if (first < 0 && second < 0)
            throw new IllegalArgumentException();

        modes[component] = MODE_EXPLICIT;

        // Both arrays are created together and sized to the component count, so checking one of
        // them is enough.
        if (firstValues == null) {
            firstValues = new int[modes.length];
            secondValues = new int[modes.length];
        }
        firstValues[component] = (first >= 0) ? first : defaultFirst;
        secondValues[component] = (second >= 0) ? second : defaultSecond;
        throw new jj2000.j2k.NotImplementedError(jj2000.j2k.CON.I(""));
    }

    public byte getMode(int component) {
        return modes[component];
    }

    public int getFirstValue(int component) {
        // Components in MODE_DEFAULT read the shared default, which is why the value arrays may
        // still be null for them. A mode outside the four known ones ends in an Error.
        switch (modes[component]) {
            case MODE_DEFAULT:
                return defaultFirst;

            case MODE_EXPLICIT:
                return firstValues[component];

            case MODE_UNSUPPORTED:
                throw new jj2000.j2k.NotImplementedError();

            case MODE_RESERVED:
                throw new jj2000.j2k.NotImplementedError();

            default:
                throw new Error(ServiceConfigurationError.I(""));
        }
    }

    public int getSecondValue(int component) {
        // Mirrors getFirstValue for the second slot.
        switch (modes[component]) {
            case MODE_DEFAULT:
                return defaultSecond;

            case MODE_EXPLICIT:
                return secondValues[component];

            case MODE_UNSUPPORTED:
                throw new jj2000.j2k.NotImplementedError();

            case MODE_RESERVED:
                throw new jj2000.j2k.NotImplementedError();

            default:
                throw new Error(ServiceConfigurationError.I(""));
        }
    }

    public int getDefaultFirst() {
        return defaultFirst;
    }

    public int getDefaultSecond() {
        return defaultSecond;
    }

    /**
     * The argument is cast to String, so a non-String argument raises ClassCastException and null
     * fails at length(). The output has the input's length. For a length-3 string, indices 2 and 0
     * use offset2 and index 1 uses offset1.
     */
    public static String decode(Object obj) {
        String s = (String) obj;
        int l = s.length();
        char out[] = new char[l];
        char offset1 = (char) ((4 << 4) ^ (3 ^ 3 << 2));
        char offset2 = (char) (((3 ^ 5) << 4) ^ (3 << 1));
        // Characters are XORed alternately with the two offsets, starting from the end
        for (int index = l - 1; index >= 0; index--) {
            out[index] = (char) (s.charAt(index) ^ offset2);
            index--;
            if (index < 0)
                break;
            out[index] = (char) (s.charAt(index) ^ offset1);
        }
        return new String(out);
    }
}
