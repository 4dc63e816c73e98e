/*
 * Packs bits most-significant first into bytes and writes them to a ByteOutputBuffer, with one
 * stuffing rule: a completed 0xFF byte is held back, and the byte after it carries only 7 bits, so
 * its top bit is 0. writeBit and writeBits share the buffer, bitsLeft, pending and bytesWritten
 * state, so calls to the two can be mixed. flush pads the partial byte with the top bits of
 * TERMINATOR_BITS and writes it. finish flushes, returns the byte count and resets the writer for
 * reuse.
 */
package unnamed;

import jj2000.j2k.entropy.encoder.ByteOutputBuffer;

public class BitWriter {

    public static final int TERMINATOR_BITS = 0x2A;

    private boolean emitEoc = false;

    public int bytesWritten;

    /**
     * Bit position, 7 down to 0, that the next bit fills. It is 6 right after a held 0xFF, and it
     * reaches -1 only briefly inside a write before the byte is emitted.
     */
    public int bitsLeft;

    public int buffer;

    /**
     * True while a completed 0xFF byte has been neither written to out nor counted in
     * bytesWritten; it is written just before the next completed byte.
     */
    public boolean pending;

    public ByteOutputBuffer out;

    /**
     * Leaves out and emitEoc unchanged, so a reset writer keeps its stream and its end-marker
     * setting.
     */
    public void reset() {
        pending = false;
        bitsLeft = 7;
        buffer = 0;
        bytesWritten = 0;
    }

    public BitWriter(ByteOutputBuffer s) {
        pending = false;
        bitsLeft = 7;
        bytesWritten = 0;
        out = s;
    }

    /**
     * Takes the count after flushing and then resets, so the next stream starts from zero.
     */
    public int finish() {
        flush();
        int n = bytesWritten;
        reset();
        return n;
    }

    public int getLength() {
        if(pending)
            return bytesWritten + 2;

        // One extra byte is counted once any bit of the partial byte has been placed, that is,
        // when bitsLeft is below 7.
        return bytesWritten + (bitsLeft == 7 ? 0 : 1);
    }

    public final void writeBit(int bit) {
        // Masks the argument to its lowest bit, shifts it to position bitsLeft, then moves the
        // position down; after position 0 the byte is complete.
        buffer |= (bit & 1) << bitsLeft--;

        if(bitsLeft < 0) {
            // A 0xFF byte is held back; the next byte then carries only 7 bits
            if(buffer == 0xFF) {
                pending = true;
                // Setting 6 keeps bit 7 of the next byte at 0, so the byte after a 0xFF is at most
                // 0x7F and can never itself be held back.
                bitsLeft = 6;
            }
            else {
                if(pending) {
                    out.write(0xFF);
                    pending = false;
                    ++bytesWritten;
                }
                out.write(buffer);
                ++bytesWritten;
                bitsLeft = 7;
            }
            buffer = 0;
        }
    }

    public void setEmitEoc(boolean a) {
        emitEoc = a;
    }

    public final void writeBits(int[] arr, int bitCnt) {
        // Works on local copies of buffer and bitsLeft and stores them back after the loop, so
        // those fields are stale until the method returns. Only the low bit of each of the first
        // bitCnt entries is used.
        int buf = buffer;
        int bl = bitsLeft;
        int pos = 0;

        while (pos < bitCnt) {
            int bit = arr[pos++];
            buf |= (bit & 1) << bl--;

            if(bl < 0) {
                if(buf == 0xFF) {
                    pending = true;
                    bl = 6;
                }
                else {
                    if(pending) {
                        out.write(0xFF);
                        pending = false;
                        ++bytesWritten;
                    }

                    out.write(buf);
                    ++bytesWritten;
                    bl = 7;
                }

                buf = 0;
            }
        }

        buffer = buf;
        bitsLeft = bl;
    }

    public void flush() {
        if(pending) {
            if(bitsLeft != 6) {

                out.write(0xFF);
                pending = false;
                bytesWritten++;

                // Here bitsLeft is at most 5, so bit 7 stays 0 after the held 0xFF, and the
                // padding works as in the path below.
                buffer |= TERMINATOR_BITS >>> 6 - bitsLeft;

                out.write(buffer);
                bytesWritten++;

                bitsLeft = 7;
                buffer = 0;
            }
            else {
                // With a 0xFF held and no bits yet in the next byte, the 0xFF and a full
                // TERMINATOR_BITS byte are written only when emitEoc is set; otherwise nothing is
                // written.
                if(emitEoc) {

                    out.write(0xFF);
                    bytesWritten++;

                    out.write(TERMINATOR_BITS);
                    bytesWritten++;

                    bitsLeft = 7;
                    buffer = 0;
                    pending = false;
                }
            }
            return;
        }

        if(bitsLeft != 7) {
            // 0x2A fits in 7 bits, so shifting it right by 6 - bitsLeft leaves exactly bitsLeft +
            // 1 bits, one per free position. With bitsLeft 3 the shift is 3, and four bits fill
            // positions 3 to 0.
            buffer |= TERMINATOR_BITS >>> 6 - bitsLeft;

            out.write(buffer);
            bytesWritten++;

            bitsLeft = 7;
            buffer = 0;
        }
    }

}
