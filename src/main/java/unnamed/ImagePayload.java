/*
 * Holds the checks as one int, read in and written back unchanged, so getSerializedSize is fixed
 * at the 4 bytes of that int.
 */
package unnamed;

/**
 * The part of a shared feature record that tells which formula error checks to ignore.
 */
public final class ImagePayload implements Payload {
    private final int checks;

    public ImagePayload(DataInput in) {
        checks = in.readInt();
    }

    public void writeTo(DataWriter out) {
        out.writeInt(checks);
    }

    public int getSerializedSize() {
        return 4;
    }
}
