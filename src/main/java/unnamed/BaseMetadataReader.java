/*
 * Loads a directory of tagged entries through RecordBlockReader, then answers questions about five
 * tags. The has* methods test whether a tag is present, and the getters return its raw bytes, a
 * trimmed code or rational levels. Read or readMetadata must load the directory before any query.
 */
package unnamed;

import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * The maker's directory of a NEF file: a TIFF directory whose tags hold the white balance, the
 * colour balance, the tone curve of the compressed data and the data of the editor that saved the file.
 */
public class BaseMetadataReader extends RecordBlockReader {
    private static final long serialVersionUID = 3187560121346892741L;
    // maker note tag numbers: white balance mode, WB_RBLevels, compression curve, colour balance, editor data
    private static final int WHITE_BALANCE = 0x0005, RB_LEVELS = 0x000c, CURVE = 0x0096, COLOR_BALANCE = 0x0097,
            EDITOR_DATA = 0x0e01;

    public BaseMetadataReader() {
        // The id table is looked up by this class's fully qualified name.
        super(StringIdTable.forName(BaseMetadataReader.class.getName()));
    }

    @Override
    public void read(@Nonnull ImageReaderStream in, long dataOffset) throws IOException {
        // Delegates to readMetadata, so both entry points load the same directory from the given
        // offset.
        readMetadata(in, dataOffset);
    }

    /** Reads the directory at the offset. */
    public void readMetadata(@Nonnull ImageReaderStream iis, long startPos) throws IOException {
        readData(iis, startPos);
    }

    public boolean hasMetadata() {
        // Only the presence of the editor-data tag decides this answer.
        return containsEntry(EDITOR_DATA);
    }

    @CheckForNull
    public byte[] getDataBuffer() {
        return getBytes(EDITOR_DATA);
    }

    public boolean hasTreeRoot() {
        // Only the presence of the curve tag decides this answer.
        return containsEntry(CURVE);
    }

    @CheckForNull
    public byte[] getData() {
        return getBytes(CURVE);
    }

    public boolean hasChildNode() {
        // Only the presence of the colour balance tag decides this answer.
        return containsEntry(COLOR_BALANCE);
    }

    @CheckForNull
    public byte[] getColorBalance() {
        return getBytes(COLOR_BALANCE);
    }

    @CheckForNull
    public CodeType2 getCodeType() {
        // The string is read only when the tag exists; an absent tag gives null without calling
        // getString.
        return containsEntry(WHITE_BALANCE) ? CodeType2.trimOrNull(getString(WHITE_BALANCE)) : null;
    }

    @CheckForNull
    public Fraction2[] getFractions() {
        // The red and blue levels, read as rationals from the RB_LEVELS tag.
        return getRationals(RB_LEVELS);
    }
}
