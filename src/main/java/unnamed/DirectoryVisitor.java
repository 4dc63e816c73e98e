/*
 * Three callbacks receive the file header, each entry and each whole directory; the other two take
 * no argument and answer yes or no.
 */
package unnamed;

/**
 * Told of what a TIFF reader meets; a false answer stops the reading.
 */
public interface DirectoryVisitor {
    boolean onFileHeader(FrameInfo header);

    boolean onEntry(IfdEntry entry);

    boolean onDirectory(FrameDirectory directory);

    boolean wantsImageData();

    boolean followSubIfds();
}
