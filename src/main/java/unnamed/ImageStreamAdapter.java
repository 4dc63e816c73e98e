/*
 * Every read seeks the delegate to baseOffset plus streamPos first, so this stream keeps its own
 * position whatever else moves the delegate; afterwards it advances streamPos by what was read.
 * Seeks change only streamPos. The length comes from the delegate, -1 when unknown, and close
 * leaves the delegate open once keepOpen is set.
 */
package unnamed;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * An {@code ImageReaderStream} over another image input stream, read from its own position.
 */
public class ImageStreamAdapter extends ImageReaderStream {
    private final ImageInputStream delegate;

    public ImageStreamAdapter(ImageInputStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
        checkClosed();
        // Byte reads discard any partial-byte bit position, as ImageInputStream requires.
        bitOffset = 0;
        delegate.seek(baseOffset + streamPos);
        int b = delegate.read();
        // At the end of the stream read returns -1 and the position stays where it was.
        if (b >= 0) {
            streamPos++;
        }
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        checkClosed();
        bitOffset = 0;
        delegate.seek(baseOffset + streamPos);
        int n = delegate.read(b, off, len);
        // A count of 0 or -1 leaves the position unchanged.
        if (n > 0) {
            streamPos += n;
        }
        return n;
    }

    @Override
    public long length() {
        try {
            return delegate.length();
        } catch (IOException e) {
            return -1L;
        }
    }

    @Override
    public void close() throws IOException {
        // Marks this stream closed first, so later reads fail in checkClosed.
        super.close();
        if (!keepOpen) {
            delegate.close();
        }
    }
}
