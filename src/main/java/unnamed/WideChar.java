/*
 * Base class for entries keyed by an integer code; it maps that code to a short name and prints
 * itself through a description that each subclass supplies. getName returns fixed names for the
 * listed codes and for the range 0xFF02 to 0xFFBF. It appends a numeric suffix for two other
 * ranges and returns an empty string for all other codes. Both fields are set once in the
 * constructor and never change.
 */
package unnamed;

import java.io.PrintWriter;

/**
 * Base class for entries identified by a code.
 */
public abstract class WideChar extends AbstractMetadataCodec {

    public final int extra;
    /**
     * getName branches on this value alone, and because it is final, the branch it takes stays the
     * same for the life of the instance.
     */
    public final int code;

    /**
     * The short name of this instance.
     *
     * @return the short name of this instance.
     */
    public String getName() {
        // Every code from 0xFFC0 to 0xFFDF has its own case, as do 0xFF01 and 0xFFFE, so the range
        // tests under default never overlap a listed case.
        switch (code) {
            case 0xFF01:
                return ByteBlock3.decodeText("");
            case 0xFFC0:
                return ComputeException.decodeText("");
            case 0xFFC1:
                return ByteBlock3.decodeText("");
            case 0xFFC2:
                return ComputeException.decodeText("");
            case 0xFFC3:
                return ByteBlock3.decodeText("");
            case 0xFFC4:
                return ComputeException.decodeText("");
            case 0xFFC5:
                return ComputeException.decodeText("");
            case 0xFFC6:
                return ByteBlock3.decodeText("");
            case 0xFFC7:
                return ComputeException.decodeText("");
            case 0xFFC8:
                return ByteBlock3.decodeText("");
            case 0xFFC9:
                return ComputeException.decodeText("");
            case 0xFFCA:
                return ByteBlock3.decodeText("");
            case 0xFFCB:
                return ComputeException.decodeText("");
            case 0xFFCC:
                return ByteBlock3.decodeText("");
            case 0xFFCD:
                return ByteBlock3.decodeText("");
            case 0xFFCE:
                return ComputeException.decodeText("");
            case 0xFFCF:
                return ByteBlock3.decodeText("");
            case 0xFFD0:
                return ComputeException.decodeText("");
            case 0xFFD1:
                return ByteBlock3.decodeText("");
            case 0xFFD2:
                return ComputeException.decodeText("");
            case 0xFFD3:
                return ByteBlock3.decodeText("");
            case 0xFFD4:
                return ComputeException.decodeText("");
            case 0xFFD5:
                return ByteBlock3.decodeText("");
            case 0xFFD6:
                return ComputeException.decodeText("");
            case 0xFFD7:
                return ByteBlock3.decodeText("");
            case 0xFFD8:
                return ComputeException.decodeText("");
            case 0xFFD9:
                return ByteBlock3.decodeText("");
            case 0xFFDA:
                return ComputeException.decodeText("");
            case 0xFFDB:
                return ByteBlock3.decodeText("");
            case 0xFFDC:
                return ComputeException.decodeText("");
            case 0xFFDD:
                return ByteBlock3.decodeText("");
            case 0xFFDE:
                return ComputeException.decodeText("");
            case 0xFFDF:
                return ByteBlock3.decodeText("");
            case 0xFFFE:
                return ComputeException.decodeText("");
            default:
                if ((code >= 0xFF02) && (code <= 0xFFBF)) {
                    return ComputeException.decodeText("");
                }
                if ((code >= 0xFFE0) && (code <= 0xFFEF)) {
                    // The suffix counts from the start of the range, so 0xFFE0 gives 0 and 0xFFEF
                    // gives 15.
                    return ByteBlock3.decodeText("") + (code - 0xFFE0);
                }
                if ((code >= 0xFFF0) && (code <= 0xFFFD)) {
                    // The same 0xFFE0 base is subtracted here, so this range gives suffixes from
                    // 16 for 0xFFF0 up to 29 for 0xFFFD.
                    return ComputeException.decodeText("") + (code - 0xFFE0);
                }
                // Codes outside every case and range, such as 0xFF00, 0xFFFF or anything below
                // 0xFF00, get an empty name rather than an exception.
                return "";
        }
    }

    /**
     * Writes details about this instance; does nothing by default.
     *
     * @param writer the target writer
     */
    public void dump(final PrintWriter writer) {
    }

    public String toString() {
        // The text depends only on getDescription, not on code or getName.
        return ByteBlock3.decodeText("") + getDescription() + ComputeException.decodeText("");
    }

    /**
     * Each subclass supplies this, and toString calls it, so an implementation that calls toString
     * would recurse without end.
     */
    public abstract String getDescription();

    /**
     * Constructor.
     */
    public WideChar(int code, int extra) {
        // No range check is made here; getName returns an empty string for codes it does not
        // recognise.
        this.code = code;
        this.extra = extra;
    }
}
