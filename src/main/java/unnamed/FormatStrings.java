// Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
// It also reads the records of a stream one after the other.
package unnamed;

import java.io.InputStream;
import java.util.Iterator;

/**
 * Hands out a stream's records one per call, dropping type 0x3C records unless keepContinued is
 * set, and also holds static casts to String.
 */
public class FormatStrings {
    private final InputStream stream;
    private final boolean keepContinued;
    /**
     * Stays null until the first readNext, so the stream is read then and not at construction.
     */
    private Iterator<ByteSerializable> records;

    /** Continuation records (type 0x3C) are handed on only where keepContinued is set. */
    public FormatStrings(InputStream stream, boolean keepContinued) {
        this.stream = stream;
        this.keepContinued = keepContinued;
    }

    /** The next record of the stream, null after the last. */
    public ByteSerializable readNext() {
        if (records == null) {
            // The whole stream is turned into a list on the first call, and later calls resume
            // this same iterator.
            records = RangeUtil.toList(stream).iterator();
        }
        while (records.hasNext()) {
            ByteSerializable record = records.next();
            // Dropped records are consumed. With keepContinued false, the codes 0x3C, 0x3C, 0x10
            // give the 0x10 record from a single call.
            if (keepContinued || record.getTypeCode() != 0x3C) {
                return record;
            }
        }
        return null;
    }

    /**
     * Casts only: null returns null, and any non-String argument throws ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    public static String get(Object s) {
        return (String) s;
    }
}
