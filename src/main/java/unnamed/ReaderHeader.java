/*
 * Holds the format id array; setKind stores any array as given, and getKind returns that same
 * array.
 */
package unnamed;

/**
 * A section of a property set stream, known by its format id.
 */
public class ReaderHeader {
    private byte[] kind = new byte[16];

    public byte[] getKind() {
        return kind;
    }

    public void setKind(byte[] kind) {
        this.kind = kind;
    }
}
