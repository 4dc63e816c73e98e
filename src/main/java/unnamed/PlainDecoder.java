/*
 * A Decoder for single-byte, zero-terminated text that finds where a string ends.
 */
package unnamed;

/**
 * Single-byte text ended by a zero byte.
 */
public class PlainDecoder extends Decoder {

    public PlainDecoder(DecoderHints hints) {
        super(hints);
    }

    // returns the offset of the terminating zero byte (past it when the flag is set),
    // or the array length when none is found
    public int decodeWithFlag(byte[] data, int offset, boolean full) {
        // For data {65, 66, 0, 67} from offset 0 this gives 2, or 3 when full is set; an offset at
        // or past the end returns data.length straight away.
        for (int i = offset; i < data.length; i++) {
            if (data[i] == 0) {
                return full ? i + 1 : i;
            }
        }
        return data.length;
    }
}
