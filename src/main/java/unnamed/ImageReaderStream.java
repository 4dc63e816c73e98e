package unnamed;

import javax.imageio.stream.ImageInputStreamImpl;

/**
 * The image input stream the raw image readers work on.
 */
public abstract class ImageReaderStream extends ImageInputStreamImpl {
    protected long baseOffset;

    public abstract void prepare();

    public long getBaseOffset() {
        return baseOffset;
    }
}
