/*
 * Directory visitor that keeps the file header and every directory in the order they are visited,
 * ignores single entries, and answers true to every callback. build copies the directory list into
 * a Metadata2, so later visits do not change a result already built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collects the header and the directories of a TIFF file.
 */
public class MetadataCollector implements DirectoryVisitor {
    private final boolean readImageData;
    private FrameInfo header;
    private final List directories = new ArrayList();

    public MetadataCollector(boolean readImageData) {
        this.readImageData = readImageData;
    }

    /**
     * The options map is not consulted, and image data is always wanted.
     */
    public MetadataCollector(Map options) {
        this(true);
    }

    public boolean onFileHeader(FrameInfo header) {
        this.header = header;
        return true;
    }

    public boolean onEntry(IfdEntry entry) {
        return true;
    }

    public boolean onDirectory(FrameDirectory directory) {
        directories.add(directory);
        return true;
    }

    public boolean wantsImageData() {
        return readImageData;
    }

    public boolean followSubIfds() {
        return true;
    }

    public Metadata2 build() {
        return new Metadata2(header, new ArrayList(directories));
    }
}
