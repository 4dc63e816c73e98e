/*
 * Adds no behavior and passes the segment type and its three byte parts straight to
 * RawSegmentsWriter.
 */
package unnamed;

/**
 * The Exif APP1 segment of a JPEG file being rewritten.
 */
public class TaggedSegment extends RawSegmentsWriter {
    public TaggedSegment(int type, byte[] prefix, byte[] middle, byte[] suffix) {
        super(type, prefix, middle, suffix);
    }
}
