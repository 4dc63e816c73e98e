package unnamed;

/**
 * Values of the IPTC records in a Photoshop APP13 segment.
 */
public interface MetadataCodec {
    /** The identifier that opens the APP13 segment. */
    byte[] signature = {0x50, 0x68, 0x6F, 0x74, 0x6F, 0x73, 0x68, 0x6F, 0x70, 0x20, 0x33, 0x2E, 0x30, 0x00};

    /** The mark before each image resource block. */
    byte[] segmentMarker = {0x38, 0x42, 0x49, 0x4D};

    /** The image resource id of the IPTC-NAA records. */
    int IPTC_RESOURCE = 0x0404;

    /** The dataset number of the record version. */
    int RECORD_VERSION = 0;

    /** The datasets known by name. */
    ErrorInfo[] knownErrors = {};
}
