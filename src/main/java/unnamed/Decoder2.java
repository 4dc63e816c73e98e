/*
 * Keeps one RC4 keystream in step with the absolute stream position: every nextMask advances it
 * one byte, whether or not the mask is applied. On crossing each block boundary the state is
 * rebuilt from key.blockKey. Callers must call setOffset at each record start, skipPadding over
 * the header bytes, and one decode call per data byte, in stream order; any missed byte shifts
 * every later mask.
 */
package unnamed;

/**
 * Decrypts the bytes of an RC4-encrypted workbook stream as they are read: the key changes
 * every 1024 bytes of the stream; the records that are never encrypted (BOF, the interface
 * header, the file password record) keep their bytes, the key stream still advancing.
 */
public final class Decoder2 {
    private static final int BLOCK_SIZE = 1024;

    private final ReaderOptions key;
    private final int[] state = new int[256];
    private int i;
    private int j;
    /**
     * Position of the next byte to mask; divided by BLOCK_SIZE, it picks the block key.
     */
    private int streamPos;
    private int nextBlockStart;
    private boolean plainRecord;

    public Decoder2(int initialOffset, ReaderOptions key) {
        this.key = key;
        // streamPos is still 0 here, so the first key is the one for block 0.
        rekey();
        // the key stream starts at the stream's first byte
        for (int n = 0; n < initialOffset; n++) {
            nextMask();
        }
    }

    private void rekey() {
        int block = streamPos / BLOCK_SIZE;
        byte[] k = key.blockKey(block);
        for (int n = 0; n < 256; n++) {
            state[n] = n;
        }
        // RC4 key scheduling, cycling through the block key with n % k.length.
        for (int n = 0, m = 0; n < 256; n++) {
            m = (m + state[n] + (k[n % k.length] & 0xFF)) & 0xFF;
            int t = state[n];
            state[n] = state[m];
            state[m] = t;
        }
        i = j = 0;
        nextBlockStart = (block + 1) * BLOCK_SIZE;
    }

    private int nextKeyByte() {
        i = (i + 1) & 0xFF;
        j = (j + state[i]) & 0xFF;
        int t = state[i];
        state[i] = state[j];
        state[j] = t;
        return state[(state[i] + state[j]) & 0xFF];
    }

    private int nextMask() {
        // Checked before the byte's mask is drawn, so byte 1024 is the first one under block 1's
        // key.
        if (streamPos >= nextBlockStart) {
            rekey();
        }
        int mask = nextKeyByte();
        streamPos++;
        // A plain record still draws a key byte, which keeps later masks aligned.
        return plainRecord ? 0 : mask;
    }

    /** A record of this type code starts. */
    public void setOffset(int typeCode) {
        // Holds for every masked byte until the next call, so it must come before the record's
        // bytes.
        plainRecord = typeCode == 0x0809 || typeCode == 0x00E1 || typeCode == 0x002F;
    }

    /** The two header bytes of a record are not encrypted, but the key stream passes them. */
    public void skipPadding() {
        nextMask();
        nextMask();
    }

    public void decodeBytes(byte[] buf, int offset, int length) {
        for (int n = offset; n < offset + length; n++) {
            // XOR undoes the mask in place in buf.
            buf[n] ^= nextMask();
        }
    }

    public int decodeByte(int raw) {
        return (raw ^ nextMask()) & 0xFF;
    }

    public int decodeUnsignedShort(int raw) {
        int b0 = nextMask();
        int b1 = nextMask();
        // The first key byte masks the low byte, matching the little-endian reads.
        return raw ^ (b1 << 8 | b0);
    }

    public int decodeInt(int raw) {
        int mask = 0;
        for (int n = 0; n < 4; n++) {
            mask |= nextMask() << (8 * n);
        }
        return raw ^ mask;
    }

    public long decodeLong(long raw) {
        long mask = 0;
        for (int n = 0; n < 8; n++) {
            mask |= (long) nextMask() << (8 * n);
        }
        return raw ^ mask;
    }
}
