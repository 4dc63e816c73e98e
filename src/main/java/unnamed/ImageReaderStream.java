package unnamed;

import javax.imageio.stream.ImageInputStreamImpl;

/**
 * The image input stream the raw image readers work on.
 */
public abstract class ImageReaderStream extends ImageInputStreamImpl {
    protected long baseOffset;
    protected boolean keepOpen;

    /** What this stream reads from stays open when it is closed. */
    public void prepare() {
        keepOpen = true;
    }

    public long getBaseOffset() {
        return baseOffset;
    }
}
