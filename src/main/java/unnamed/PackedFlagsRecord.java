package unnamed;

/**
 * A chunk of a file: its length, its type code, its checksum and its bytes.
 */
public class PackedFlagsRecord extends AbstractMetadataCodec {
    public final int length;
    public final int type;
    public final int checksum;
    public final byte[] bytes;

    public PackedFlagsRecord(int length, int type, int checksum, byte[] bytes) {
        this.length = length;
        this.type = type;
        this.checksum = checksum;
        this.bytes = bytes;
    }
}
