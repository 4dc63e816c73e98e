/*
 * Input stream wrapper that serves reads, seeks, skips and positions from an in-memory ByteBuffer
 * while one is set, and otherwise delegates to the wrapped ImageInputStream. setBuffer installs a
 * buffer directly, and flushBefore installs the cache's output, which needs createCache first;
 * useSource switches back to the wrapped stream. The logical position is flushedPosition plus the
 * buffer position, so a buffer must start at flushedPosition.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.stream.ImageInputStream;

public class BufferedImageInputStream extends ImageInputStreamBase {
    private ImageInputStream source;
    private LaggedFibonacciStream cache;
    private long flushedPosition;
    private ImageInputStream stream;
    private ByteBuffer buffer;

    public BufferedImageInputStream(ImageInputStream source) {
        super(source);
        this.source = source;
        this.stream = source;
    }

    public void createCache(int cacheSize) {
        cache = new LaggedFibonacciStream(cacheSize);
    }

    public void setBuffer(long initialPosition, ByteBuffer initialBuffer) {
        this.flushedPosition = initialPosition;
        this.buffer = initialBuffer;
    }

    public void flushBefore(int length) throws IOException {
        if (cache == null) {
            throw new IllegalArgumentException(ConstantText.decodeString(""));
        }
        // Recorded before the cache is handed the source, so buffer offset 0 maps to this stream
        // position.
        flushedPosition = stream.getStreamPosition();
        cache.scramble(source, length);
        buffer = cache.getOutput();
    }

    public void useSource() throws IOException {
        // Seeks to the position computed from the buffer before the buffer is cleared, so the
        // source resumes where buffered reading stopped.
        source.seek(getStreamPosition());
        buffer = null;
        stream = source;
    }

    @Override
    public int read() throws IOException {
        if (buffer != null) {
            // Masks the signed byte to 0..255, as the read contract requires.
            return buffer.get() & 0XFF;
        }
        return stream.read();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (buffer != null) {
            // ByteBuffer.get throws BufferUnderflowException, rather than returning a shorter
            // count, when fewer than len bytes remain.
            buffer.get(b, off, len);
            return len;
        }
        return stream.read(b, off, len);
    }

    @Override
    public void seek(long pos) throws IOException {
        if (buffer != null) {
            // Example: flushedPosition 1000 and pos 1010 give buffer offset 10.
            buffer.position((int) (pos - flushedPosition));
        } else {
            stream.seek(pos);
        }
    }

    @Override
    public long getStreamPosition() throws IOException {
        if (buffer != null) {
            return flushedPosition + buffer.position();
        }
        return stream.getStreamPosition();
    }

    @Override
    public int skipBytes(int n) throws IOException {
        if (buffer != null) {
            buffer.position(buffer.position() + n);
            return n;
        }
        return stream.skipBytes(n);
    }

    @Override
    public long skipBytes(long n) throws IOException {
        if (buffer != null) {
            buffer.position(buffer.position() + (int) n);
            return n;
        }
        return stream.skipBytes(n);
    }
}
