/*
 * Immutable holder tying header and payload bytes to their owning frame header and reader info;
 * the arrays are kept by reference, not copied.
 */
package unnamed;

public class PackedRecord {
    public final FrameHeader3 owner;
    public final byte[] headerBytes;
    public final byte[] payloadBytes;
    public final EncodedImageReader info;

    public PackedRecord(FrameHeader3 owner, byte[] headerBytes, byte[] payloadBytes,
                        EncodedImageReader info) {
        this.owner = owner;
        this.headerBytes = headerBytes;
        this.payloadBytes = payloadBytes;
        this.info = info;
    }
}
