/*
 * Byte buffer read from the front and appended at the back. position marks the next unread byte
 * and limit marks the end of valid data. Both read methods advance position, while append writes
 * at limit and compacts or grows the array when needed.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public class ByteQueue {
    private byte[] buffer;

    private int position;

    private int limit;

    /**
     * With buf null the current array is kept. A negative off extends the valid window by len
     * bytes after the old limit and starts reading there; otherwise the window is reset to
     * off..off+len. In both cases the bound check uses the old limit.
     */
    public void setBuffer(byte[] buf, int off, int len) {
        if (buf == null) {
            if (len < 0 || limit + len > buffer.length)
                throw new IllegalArgumentException();

            if (off < 0) {
                position = limit;
                limit += len;
            } else {
                position = off;
                limit = off + len;
            }
        } else {
            if (off < 0 || len < 0 || off + len > buf.length)
                throw new IllegalArgumentException();

            // A non-null buf replaces the array, and the window becomes off..off+len.
            buffer = buf;
            position = off;
            limit = off + len;
        }
    }

    public ByteQueue(byte[] buf, int off, int len) {
        buffer = buf;
        position = off;
        limit = off + len;
    }

    public ByteQueue(byte[] buf) {
        buffer = buf;
        // position stays 0, so the whole array counts as unread.
        limit = buf.length;
    }

    public int read() {
        // Returns -1 when empty instead of throwing; readOrThrow is the variant that throws.
        if (position >= limit) return -1;
        return buffer[position++] & 0xFF;
    }

    public int readOrThrow() throws IOException {
        if (position >= limit) throw new EOFException();
        return buffer[position++] & 0xFF;
    }

    /**
     * There are three cases: room after limit, room after moving the unread bytes to index 0, or a
     * new array sized exactly to the unread bytes plus the new ones. Example: length 8, position
     * 5, limit 8, appending 4 fails the first test and passes the second (3+4 ≤ 8). It moves 3
     * bytes to 0..2, copies the new ones to 3..6 and leaves limit at 7.
     */
    public synchronized void append(byte[] bytes, int offset, int length) {
        if (length < 0 || offset < 0 || offset + length > bytes.length)
            throw new IllegalArgumentException();

        if (limit + length <= buffer.length) {
            System.arraycopy(bytes, offset, buffer, limit, length);
            limit += length;
        } else if (limit - position + length <= buffer.length) {
            System.arraycopy(buffer, position, buffer, 0, limit - position);
            limit -= position;
            position = 0;
            System.arraycopy(bytes, offset, buffer, limit, length);
            limit += length;
        } else {
            byte[] tempBuf = buffer;
            buffer = new byte[limit - position + length];
            System.arraycopy(tempBuf, position, buffer, 0, limit - position);
            limit -= position;
            position = 0;
            System.arraycopy(bytes, offset, buffer, limit, length);
            limit += length;
        }
    }
}
