package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageInputStreamImpl;

/**
 * An image input stream read through another one, whose length it reports.
 */
public abstract class ImageInputStreamBase extends ImageInputStreamImpl {
    private final ImageInputStream source;

    protected ImageInputStreamBase(ImageInputStream source) {
        this.source = source;
    }

    @Override
    public long length() {
        try {
            return source.length();
        } catch (IOException e) {
            return -1L;
        }
    }
}
