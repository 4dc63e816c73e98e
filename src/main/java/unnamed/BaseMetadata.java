/*
 * Read-only IIOMetadata for a raw image. Subclasses supply the directories, the full image size
 * and the native tree, and this class routes tree requests by format name. Width and height follow
 * the size stored by setImageSize once one is set, and otherwise the subclass's full size.
 */
package unnamed;

import java.awt.Dimension;

import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataFormatImpl;

import org.w3c.dom.Node;

/**
 * Metadata a raw reader reads from an image file: the directory read first,
 * the header before it, and the tree in the reader's own format (read only).
 */
public abstract class BaseMetadata extends IIOMetadata {
    protected final MetadataDirectory primaryDirectory;
    protected final DirectoryContext configuration;
    // The size after the pipeline's crop, when it has run
    private Dimension croppedSize;

    protected BaseMetadata(MetadataDirectory primaryDirectory, String nativeFormatName, DirectoryContext configuration) {
        // The true flag declares the standard format supported; no native format class and no
        // extra formats are declared.
        super(true, nativeFormatName, null, null, null);
        this.primaryDirectory = primaryDirectory;
        this.configuration = configuration;
    }

    /** The maker's own directory, if any. */
    public abstract MetadataDirectory getParentDirectory();

    public abstract Dimension getImageSize();

    public abstract Node buildNode(String baseName);

    public void setImageSize(Dimension size) {
        croppedSize = size;
    }

    public int getWidth() {
        // Passing null to setImageSize makes both getters fall back to getImageSize again.
        return (croppedSize != null ? croppedSize : getImageSize()).width;
    }

    public int getHeight() {
        return (croppedSize != null ? croppedSize : getImageSize()).height;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public Node getAsTree(String formatName) {
        // The native name builds the subclass's tree, the standard name uses IIOMetadata's
        // standard tree, and any other name is rejected; a null name throws NullPointerException
        // at equals.
        if (formatName.equals(nativeMetadataFormatName)) {
            return buildNode(formatName);
        }
        if (formatName.equals(IIOMetadataFormatImpl.standardMetadataFormatName)) {
            return getStandardTree();
        }
        throw new IllegalArgumentException(formatName);
    }

    @Override
    public void mergeTree(String formatName, Node root) {
        // Every merge is refused, matching isReadOnly returning true.
        throw new IllegalStateException(formatName);
    }

    // read only: nothing was changed, so there is nothing to restore
    @Override
    public void reset() {
    }
}
