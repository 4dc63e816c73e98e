/*
 * Grows a byte array on demand and tracks how many of its bytes are valid. It can wrap a caller's
 * array, copy a slice of one, or drain an InputStream. Callers append data, read single bytes, or
 * view the valid bytes as a stream, and detectEncoding guesses a text encoding from the leading
 * bytes and caches the answer.
 */
package unnamed;

public class ByteArrayBuilder {

    public void append(byte[] a, int offset, int length) {
        ensureCapacity(m_length + length);
        System.arraycopy(a, offset, m_a, m_length, length);
        m_length += length;
    }

    public void appendBuffer(ByteArrayBuilder buffer) {
        append(buffer.m_a, 0, buffer.m_length);
    }

    public ByteArrayBuilder(java.io.InputStream in) throws java.io.IOException {
        int size = 16384;
        m_length = 0;
        m_a = new byte[size];
        int count;
        // Each read may fill up to size bytes at m_length, so after every read the array is grown
        // to keep at least size free bytes. The loop ends when read returns 0 or -1.
        while ((count = in.read(m_a, m_length, size)) > 0) {
            m_length += count;
            ensureCapacity(m_length + size);
        }
    }

    public int getLength() {
        return m_length;
    }

    /**
     * Only the upper bound is checked here; a negative index fails on the array access itself.
     */
    public byte byteAt(int index) {
        if (index < m_length)
            return m_a[index];
        throw new IndexOutOfBoundsException(WritableByteChannelAdapter.decodeText(""));
    }

    /**
     * Uses the given array without copying it, so the builder and the caller share its bytes until
     * an append forces a larger array.
     */
    public ByteArrayBuilder(byte a[]) {
        m_a = a;
        m_length = a.length;
    }

    public String detectEncoding() {
        // The first answer is cached, so bytes appended later never change it. For example, 00 00
        // FE FF gives UTF-32BE, 3C 00 gives UTF-16LE, and 3C 00 00 00 gives UTF-32LE.
        if (m_encoding == null) {
            if (m_length < 2) {
                //length is either 0 or 1; no discrimination
                m_encoding = "UTF-8";
            } else if (m_a[0] == 0) {
                // 16-bit or 32-bit; BE vs LE
                if (m_length >= 4 && m_a[1] == 0) {
                    if ((m_a[2] & 0xFF) == 0xFE && (m_a[3] & 0xFF) == 0xFF)
                        m_encoding = "UTF-32BE";
                    else
                        m_encoding = "UTF-32";
                } else
                    m_encoding = "UTF-16BE";
            } else if ((m_a[0] & 0xFF) < 0x80) {
                //could be UTF-8 or UTF-16 LE
                if (m_a[1] != 0) {
                    m_encoding = "UTF-8";
                } else
                    // 16-bit or 32-bit; LE
                    if (m_length >= 4 && m_a[2] == 0)
                        m_encoding = "UTF-32LE";
                    else
                        m_encoding = "UTF-16LE";
            } else {
                //first byte >= 0x80
                if ((m_a[0] & 0xFF) == 0xEF)
                    //first byte of UTF-8 BOM
                    m_encoding = "UTF-8";
                else if ((m_a[0] & 0xFF) == 0xFE)
                    //first byte of BE BOM
                    m_encoding = "UTF-16";
                else
                    if (m_length >= 4 && m_a[2] == 0)
                        m_encoding = "UTF-32";
                    else
                        m_encoding = "UTF-16";
            }
        }
        return m_encoding;
    }

    public int unsignedByteAt(int index) {
        if (index < m_length)
            return m_a[index] & 0xFF;
        throw new IndexOutOfBoundsException(ByteSourceAdapter.decodeString(""));
    }

    public void appendByte(byte value) {
        ensureCapacity(m_length + 1);
        m_a[m_length++] = value;
    }

    public ByteArrayBuilder(byte a[], int length) {
        if (length > a.length)
            throw new ArrayIndexOutOfBoundsException(WritableByteChannelAdapter.decodeText(""));
        m_a = a;
        m_length = length;
    }

    // XOR-decodes from the end, alternating between two keys
    public static String decodeText(Object encoded) {
        int unusedKey = 5 << 4 ^ 2 << 1;
        String source = (String) encoded;
        int length = source.length();
        char[] chars = new char[length];
        int otherKey = 5 << 3 ^ 4;
        int index = length - 1;
        int lastKey = (3 ^ 5) << 3;
        // Works from the last character toward the first, so each key is chosen by distance from
        // the end. With four characters, positions 3 and 1 use lastKey and positions 2 and 0 use
        // otherKey. The break handles odd lengths.
        while (index >= 0) {
            chars[index] = (char) (source.charAt(index) ^ lastKey);
            index--;
            if (index < 0)
                break;
            chars[index] = (char) (source.charAt(index) ^ otherKey);
            index--;
        }
        return new String(chars);
    }

    private void ensureCapacity(int capacity) {
        if (capacity > m_a.length) {
            int length = m_a.length;
            byte newa[] = m_a;
            // Grows to at least double the old length, so a 16384-byte array asked for 16385 bytes
            // becomes 32768 bytes long, which keeps repeated appends from reallocating each time.
            m_a = new byte[Math.max(length * 2, capacity)];
            System.arraycopy(newa, 0, m_a, 0, length);
        }
    }

    public void appendArray(byte[] a) {
        append(a, 0, a.length);
    }


    public ByteArrayBuilder(int initialCapacity) {
        m_a = new byte[initialCapacity];
        m_length = 0;
    }

    public java.io.InputStream toInputStream() {
        return new java.io.ByteArrayInputStream(m_a, 0, m_length);
    }

    /**
     * Unlike the other array constructors, this one copies the slice, so later changes to the
     * source do not affect the builder.
     */
    public ByteArrayBuilder(byte[] a, int offset, int length) {
        if ((length > (a.length - offset)))
            throw new ArrayIndexOutOfBoundsException(ByteSourceAdapter.decodeString(""));
        m_a = new byte[length];
        System.arraycopy(a, offset, m_a, 0, length);
        m_length = length;
    }

    private byte[] m_a;
    private int m_length;
    private String m_encoding = null; //codepage
}
