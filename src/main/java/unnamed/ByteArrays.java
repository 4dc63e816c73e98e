/*
 * Both methods return copies. head clamps the count to the array length, and tail clamps its start
 * at 0, so an oversize count yields the whole array.
 */
package unnamed;

import java.util.Arrays;

/**
 * The first or last bytes of an array.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] head(byte[] bytes, int count) {
        return Arrays.copyOf(bytes, Math.min(count, bytes.length));
    }

    public static byte[] tail(byte[] bytes, int count) {
        return Arrays.copyOfRange(bytes, Math.max(0, bytes.length - count), bytes.length);
    }
}
