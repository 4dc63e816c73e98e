// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

public class BorderKeys {
    /**
     * Returns its argument cast to String, unchanged; the instance decode below is a separate
     * overload.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    private final BitInputStream bits;
    private final int depth;

    /** Reads samples of any bit count from bits, scaled to depth bits each. */
    public BorderKeys(BitInputStream bits, int depth) {
        this.bits = bits;
        this.depth = depth;
    }

    public int[] decode(int sampleBits, int count) throws java.io.IOException {
        int[] samples = new int[count];
        for (int i = 0; i < count; i++) {
            int value = bits.readBits(sampleBits);
            // Shorter samples shift left, longer ones right: 4-bit 0xA at depth 8 gives 0xA0,
            // 12-bit 0xABC gives 0xAB, equal widths stay as read.
            samples[i] = sampleBits < depth ? value << (depth - sampleBits) : value >> (sampleBits - depth);
        }
        return samples;
    }
}
