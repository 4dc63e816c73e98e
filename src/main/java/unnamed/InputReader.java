/*
 * Peeks at the first 48 bytes of a property set stream without consuming them. It checks them,
 * then keeps the sixteen-byte id that follows the section count in a ReaderHeader. isAlternate and
 * isExtended compare that id with the ids ReaderKinds holds. The protected constructors let
 * subclasses start with no header or share another reader's.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * A property set stream: byte order mark, format, OS version, class id,
 * section count, then the format id and offset of each section.
 */
public class InputReader {
    private static final int HEAD_SIZE = 48;

    protected ReaderHeader header;

    protected InputReader() {
    }

    protected InputReader(InputReader source) {
        header = source.header;
    }

    public InputReader(InputStream stream) throws DataException, ReaderFormatException, IOException {
        // Mark and reset are needed to peek, so a stream without them is refused before anything
        // is read.
        if (!stream.markSupported()) {
            throw new ReaderFormatException();
        }
        // The mark limit equals the bytes read, so reset always returns to the start and the
        // caller can still read the whole stream.
        stream.mark(HEAD_SIZE);
        byte[] head = new byte[HEAD_SIZE];
        int n = stream.readNBytes(head, 0, HEAD_SIZE);
        stream.reset();
        // Little-endian 32-bit count. A short read leaves zeros here, and a count with the top bit
        // set turns negative, so both fail the sections < 1 test.
        int sections = (head[24] & 0xff) | (head[25] & 0xff) << 8 | (head[26] & 0xff) << 16 | (head[27] & 0xff) << 24;
        // All 48 bytes must arrive, starting with 0xFE 0xFF followed by two zero bytes; otherwise
        // DataException.
        if (n < HEAD_SIZE || (head[0] & 0xff) != 0xFE || (head[1] & 0xff) != 0xFF || head[2] != 0 || head[3] != 0
                || sections < 1) {
            throw new DataException();
        }
        // the first three fields of the id are stored little endian
        byte[] kind = Arrays.copyOfRange(head, 28, 44);
        // Reverses bytes 0 to 3 and swaps 4 with 5 and 6 with 7; bytes 8 to 15 keep the order
        // copyOfRange gave them.
        int[] order = {3, 2, 1, 0, 5, 4, 7, 6};
        for (int i = 0; i < order.length; i++) {
            kind[i] = head[28 + order[i]];
        }
        header = new ReaderHeader();
        header.setKind(kind);
    }

    public ReaderHeader getHeader() {
        return header;
    }

    public boolean isAlternate() {
        // Compares contents; with the no-argument constructor the header stays null and both flags
        // fail.
        return Arrays.equals(header.getKind(), ReaderKinds.ALTERNATE_KIND);
    }

    public boolean isExtended() {
        for (byte[] kind : ReaderKinds.EXTENDED_KINDS) {
            if (Arrays.equals(header.getKind(), kind)) {
                return true;
            }
        }
        return false;
    }
}
