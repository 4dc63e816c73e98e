/*
 * Keeps a 128-word state that is seeded on the first scramble call. Each call then reads a
 * multiple of four bytes, combines each big-endian word with the next keystream word, and leaves
 * the result in a reused buffer returned by getOutput.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.stream.ImageInputStream;

/**
 * XORs 32-bit big-endian words read from a stream with a lagged Fibonacci keystream.
 */
public class LaggedFibonacciStream {
    private ByteBuffer output;
    private byte[] buffer = new byte[0];
    private int seed;
    private boolean initialized;
    private int index;
    /**
     * Ring of keystream words; every index into it is masked with 127.
     */
    private int[] state = new int[128];

    public void scramble(ImageInputStream inStream, int dataSize)
            throws IOException {
        // Each keystream word covers four input bytes, so a partial word is rejected.
        if (dataSize % 4 != 0) {
            throw new IllegalArgumentException(RandomRange.decodeText(""));
        }
        // The buffers only grow, and later calls reuse them.
        if (buffer.length < dataSize) {
            buffer = new byte[dataSize];
            output = ByteBuffer.allocate(dataSize);
            output.order(ByteOrder.BIG_ENDIAN);
        }
        inStream.readFully(buffer, 0, dataSize);

        if (!initialized) {/* init state */
            initState();
        }

        ByteBuffer inputBuffer = ByteBuffer.wrap(buffer);
        inputBuffer.order(ByteOrder.BIG_ENDIAN);
        output.rewind();
        for (int i = 0; i < dataSize / 4; i++) {
            // Each step XORs the slots 1 and 65 ahead and overwrites the current slot; starting at
            // index 127, the first step reads slots 0 and 64 and writes slot 127.
            int random = state[index + 1 & 127] ^ state[index + 65 & 127];
            state[index++ & 127] = random;
            int scrambledData = inputBuffer.getInt() ^ random;
            output.putInt(scrambledData);
        }

        output.rewind();
    }

    private void initState() {
        for (int i = 0; i < 4; i++) {
            // The first four slots come from a linear congruential step on the seed, read as
            // unsigned and truncated back to int.
            seed = state[i] = (int) ((seed & 0xffffffffl) * 48828125L + 1);
        }
        state[3] = (state[3] << 1) | ((state[0] ^ state[2]) >>> 0x1f);
        for (int i = 4; i < 0x7f; i++) {
            state[i] =
                    ((state[i - 4] ^ state[i - 2]) << 1) | (
                    (state[i - 3] ^ state[i -
                               1]) >>> 0x1f);
        }
        index = 0x7f;
        initialized = true;
    }

    /**
     * The same buffer is overwritten by the next scramble call.
     */
    public ByteBuffer getOutput() {
        return output;
    }

    public LaggedFibonacciStream(int scramblingSeed) {
        initialized = false;
        seed = scramblingSeed;
    }
}
