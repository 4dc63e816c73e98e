/*
 * Reports the wrapped stream's length, turning an IOException into -1, the value ImageInputStream
 * uses for an unknown length; reading is left to subclasses.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * An image input stream read through another one, whose length it reports.
 */
public abstract class ImageInputStreamBase extends ImageReaderStream {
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
