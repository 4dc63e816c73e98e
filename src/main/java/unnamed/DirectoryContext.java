/*
 * Reports where the TIFF data lies: write hands the stream to writeTo, getSize returns length, and
 * getOffset gives the header's distance from that start. As written here, writeTo reads nothing
 * and both numbers are 0, so a file is taken to begin with its TIFF structure. The class is not
 * final, so a subclass can override writeTo, length and getOffset.
 */
package unnamed;

import java.io.IOException;

/**
 * What a raw reader reads before the TIFF structure: where that structure
 * starts in the file. Also hosts two hidden-string decoder stand-ins, which
 * hand their argument back and decode nothing.
 */
public class DirectoryContext {
    public static String decodeText(Object s) {
        return (String) s;
    }

    public static String decodeString(Object s) {
        return (String) s;
    }

    /** Reads the header at the start of the stream. */
    public void write(ImageReaderStream stream) throws IOException {
        writeTo(stream);
    }

    public void writeTo(ImageReaderStream stream) throws IOException {
    }

    /** Where the TIFF structure starts in the file. */
    public int getSize() {
        return length();
    }

    public int length() {
        return 0;
    }

    /** Where the TIFF header lies, from the start of the TIFF structure. */
    public long getOffset() {
        return 0L;
    }
}
