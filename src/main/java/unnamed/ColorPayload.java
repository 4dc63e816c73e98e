/*
 * Takes every byte left in the input at construction and writes them back unchanged, so its size
 * is that byte count.
 */
package unnamed;

/**
 * The part of a shared feature record that holds smart tags, kept as its bytes.
 */
public final class ColorPayload implements Payload {
    private final byte[] data;

    public ColorPayload(DataInput in) {
        data = in.readRemainder();
    }

    public void writeTo(DataWriter out) {
        out.write(data);
    }

    public int getSerializedSize() {
        return data.length;
    }
}
