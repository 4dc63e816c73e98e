/*
 * Configures a RecordBlockReader with the StringIdTable looked up by this class's fully qualified
 * name.
 */
package unnamed;

/**
 * The maker note of the raw files {@code RasterImageReader3} reads: a
 * directory of entries at the maker note's offset.
 */
public class MetadataDecoder extends RecordBlockReader {
    public MetadataDecoder() {
        super(StringIdTable.forName(MetadataDecoder.class.getName()));
    }
}
