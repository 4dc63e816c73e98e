package unnamed;

/**
 * A {@link JpegMarkerScanner} that first reads a UTF-16 byte order mark to
 * choose the byte order. Otherwise throws a {@link Utf8FormatException}.
 *
 */
public class UnicodeBomDecoder extends JpegMarkerScanner {

    public UnicodeBomDecoder() {
        super(0);
    }

    public int decodeWithFlag(final byte[] src, int srcOffset, final boolean endOfInput)
            throws Utf8FormatException {
        if (srcOffset >= src.length - 1) {
            throw new Utf8FormatException(LogTextKeys.decodeString(""));
        }
        final int first = 0xFF & src[srcOffset++];
        final int second = 0xFF & src[srcOffset++];
        if (first == 0xFF && second == 0xFE) {
            byteOrder = 1;
        } else {
            if (first != 0xFE || second != 0xFF) {
                throw new Utf8FormatException(ColorTransform.decodeString(""));
            }
            byteOrder = 0;
        }
        return super.decodeWithFlag(src, srcOffset, endOfInput);
    }
}
