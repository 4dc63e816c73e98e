/*
 * An abstract positional byte source. Subclasses read ranges, return the whole data or a stream,
 * and report the length and a size text. The helper seeks a RandomAccessFile and fills the array
 * completely, throwing EOFException if the file ends first. It moves the file pointer as it reads.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

// A source of bytes read by position (a file, an array)
public abstract class ByteReader3 {
    private final String name;

    protected ByteReader3(String name) {
        this.name = name;
    }

    public abstract byte[] readBytes(int offset, int length) throws IOException;

    public abstract byte[] getData() throws IOException;

    public abstract InputStream openStream() throws IOException;

    public abstract String describeSize();

    public abstract long getLength();

    // length bytes of the file from the position; the text names the read for a message
    protected final byte[] readBytes(RandomAccessFile raf, long position, int length, String what) throws IOException {
        byte[] bytes = new byte[length];
        raf.seek(position);
        raf.readFully(bytes);
        return bytes;
    }
}
