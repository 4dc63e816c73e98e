package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

import solvazo.ToolbarPanel;

/**
 * Metadata reader that exposes its data as a {@link DocumentTree}, as returned by {@link #getDataTree}.
 */
public final class ImageMetadataReader3 extends BaseMetadataReader {
    private static final String CLASS_NAME = ImageMetadataReader3.class.getName();
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

    private static final long serialVersionUID = -802326201633669892L;
    /**
     * Lazily created data tree.
     *
     * @see #getDataTree()
     */
    private transient ChunkMetadataReader dataTree;

    private transient LookupCurve treeCache;

    /**
     * Whether the data in this object originates from a big endian stream.
     */
    private boolean bigEndian;

    public ImageMetadataReader3() {
    }

    /**
     * @return the lazily created {@link LookupCurve} for this reader
     */
    @Nonnull
    public synchronized LookupCurve getTreeRoot() {
        if (treeCache == null)
            treeCache = new LookupCurve(this);
        return treeCache;
    }

    /**
     * For debugging.
     *
     * @return a String describing this image data reader, including the string description of
     * {@link #getDataTree()} when metadata is present
     */
    @Override
    @Nonnull
    public String toString() {
        final StringBuffer sb = new StringBuffer(super.toString());
        if (hasMetadata())
            sb.append(ToolbarPanel.xorDecode("") + getDataTree());
        return sb.toString();
    }

    /**
     * Obtains the data tree.
     *
     * @return lazy-inited
     */
    @Nonnull
    public ChunkMetadataReader getDataTree() {
        if (dataTree == null && hasMetadata()) {
            dataTree = new ChunkMetadataReader(getDataBuffer());
        }
        return dataTree;
    }

    @Override
    public void readMetadata(@Nonnull final ImageReaderStream iis, long startPos) throws IOException {
        final long savedOffset;
        final ByteOrder savedOrder;

        iis.seek(startPos);
        savedOffset = iis.getBaseOffset();
        savedOrder = iis.getByteOrder();
        iis.setBaseOffset(0L);
        startPos = iis.getStreamPosition();

        final byte[] iptc = new byte[10];
        iis.readFully(iptc);
        final String stripHdr = new String(iptc);
        if (stripHdr.startsWith(jj2000.j2k.util.auX.I(""))) {
            iis.setBaseOffset(iis.getStreamPosition());
            startPos = ImageReaderBase.readIfdOffset(iis, null);
        }
        bigEndian = iis.getByteOrder() == ByteOrder.BIG_ENDIAN;
        super.readMetadata(iis, startPos);
        iis.setBaseOffset(savedOffset);
        iis.setByteOrder(savedOrder);
    }

    /**
     * Gets the value of the data tree.
     * <p>
     * When no value is available, an exception is thrown. When unsure, call {@link #hasDataTree} first.
     *
     * @return the value of the data tree
     * @throws NoSuchElementException if not available
     */
    @Nonnull
    public String getDocumentName() {
        if (!hasDataTree())
            throw new NoSuchElementException();
        return getDataTree().getValue();
    }

    /**
     * Indicates whether the data tree exists and has a value.
     */
    public boolean hasDataTree() {
        final ChunkMetadataReader dt = getDataTree();
        return dt != null && dt.getValue() != null;
    }

    /**
     * Gets the child node.
     *
     * @return when it is available. Otherwise {@code null}
     */
    @CheckForNull
    public ColorGainEntry getChildNode() {
        return hasChildNode() ? new ColorGainEntry(this, bigEndian) : null;
    }


}
