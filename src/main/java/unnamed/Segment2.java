/*
 * Holds one resource block as a numeric tag plus name and payload byte arrays, which are stored as
 * given without copying. hasRecords tests the tag against IPTC_RESOURCE.
 */
package unnamed;

/**
 * An image resource block of a Photoshop APP13 segment.
 */
public class Segment2 implements MetadataCodec {
    public final int tag;
    public final byte[] name;
    public final byte[] payload;

    public Segment2(int tag, byte[] name, byte[] payload) {
        this.tag = tag;
        this.name = name;
        this.payload = payload;
    }

    /** Whether the block holds IPTC records. */
    public boolean hasRecords() {
        return tag == IPTC_RESOURCE;
    }
}
