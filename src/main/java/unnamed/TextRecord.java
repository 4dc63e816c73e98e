/*
 * Holds one string, either given directly or read from input. The read form's one-byte length caps
 * it at 255 chars.
 */
package unnamed;

/**
 * A text value: read as its length, an option byte (bit 0 set: two bytes per char) and its chars.
 */
public class TextRecord {
    protected final String value;

    public TextRecord(String value) {
        this.value = value;
    }

    public TextRecord(DataInput in) {
        // The length is read unsigned, so it runs from 0 to 255.
        int length = in.readUnsignedByte();
        boolean wide = (in.readUnsignedByte() & 0x01) != 0;
        value = wide ? TextCodec.readUnicode(in, length) : TextCodec.readCompressed(in, length);
    }
}
