// Stand-in for the JPEG 2000 code-block coder (its coding passes, MQ coding and rate-distortion
// bookkeeping). The served jj2000 library keeps its own coder private, and writing one would outgrow
// its only caller, EncodeTask. It holds the per-slot work buffers and the task queues EncodeTask reads;
// it codes nothing.
package unnamed;

import java.util.ArrayDeque;

public class DefaultCodec {

    private final Object[] headers, lines, scales, widths, heights, depths, flags, rates, states, modes;
    private final ArrayDeque<EncodeTask>[] queues;

    @SuppressWarnings("unchecked")
    public DefaultCodec(int slots, int passes) {
        headers = new Object[slots];
        lines = new Object[slots];
        scales = new Object[slots];
        widths = new Object[slots];
        heights = new Object[slots];
        depths = new Object[slots];
        flags = new Object[slots];
        rates = new Object[slots];
        states = new Object[slots];
        modes = new Object[slots];
        queues = new ArrayDeque[passes];
        for (int i = 0; i < passes; i++) {
            queues[i] = new ArrayDeque<EncodeTask>();
        }
    }

    public static void encode(int pass, Cell output, Object header, Object line, Object scale, Object width,
            Object height, Object depth, Object flags, Object rates, Object states, Object modes, int offset,
            boolean done, int frameCount, int startFrame) {
        throw new UnsupportedOperationException("JPEG 2000 code-block coding is not available");
    }

    public static Object[] getHeaders(DefaultCodec codec) { return codec.headers; }
    public static Object[] getLines(DefaultCodec codec) { return codec.lines; }
    public static Object[] getScales(DefaultCodec codec) { return codec.scales; }
    public static Object[] getWidths(DefaultCodec codec) { return codec.widths; }
    public static Object[] getHeights(DefaultCodec codec) { return codec.heights; }
    public static Object[] getDepths(DefaultCodec codec) { return codec.depths; }
    public static Object[] getFlags(DefaultCodec codec) { return codec.flags; }
    public static Object[] getRates(DefaultCodec codec) { return codec.rates; }
    public static Object[] getStates(DefaultCodec codec) { return codec.states; }
    public static Object[] getModes(DefaultCodec codec) { return codec.modes; }
    public static ArrayDeque<EncodeTask>[] getQueues(DefaultCodec codec) { return codec.queues; }
}
