/*
 * Tests small rules of the byte and bit input classes. A builder reads a stream to its end even
 * when each read returns only part of it, and a queue reads an appended slice from its offset and
 * rejects a slice longer than its source. A bit reader takes bits from the input set last, a sized
 * sequence refuses an index equal to its size, a type is unequal to null, and a weight table falls
 * back to its maximum weight.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

class ByteInputTest {

    @Test
    void streamIsReadToItsEndThoughItComesInPieces() throws IOException {
        // Each read returns at most 1000 bytes, so the 40000 bytes arrive in at least 40 pieces,
        // and a builder that stopped after one short read would report less.
        InputStream trickle = new FilterInputStream(new ByteArrayInputStream(new byte[40000])) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 1000));
            }
        };
        assertEquals(40000, new ByteArrayBuilder(trickle).getLength());
    }

    @Test
    void appendChecksTheSliceAgainstItsSource() {
        ByteQueue queue = new ByteQueue(new byte[2]);
        // The slice starts at offset 4 and is 4 long, so it holds 7, 8, 9, 10; after the two bytes
        // ahead of it are read, the third read must give 7, not the 0 at offset 0.
        queue.append(new byte[] {0, 0, 0, 0, 7, 8, 9, 10}, 4, 4);
        queue.read();
        queue.read();
        assertEquals(7, queue.read());
        // A 2-byte slice of a 1-byte array runs past its source and must throw.
        assertThrows(IllegalArgumentException.class, () -> queue.append(new byte[1], 0, 2));
    }

    @Test
    void bitsComeFromTheInputLastSet() throws IOException {
        BitInputStream4 bits = new BitInputStream4((SeekableStream) null);
        bits.setInput(new ByteArrayInputStream(new byte[] {(byte) 0xA0}));
        // 0xA0 is 1010 0000 in binary, so its top four bits read as 0xA.
        assertEquals(0xA, bits.readBits(4));
    }

    @Test
    void sequenceRefusesAnIndexPastItsEnd() {
        AbstractSizedSequence sequence = new AbstractSizedSequence(2) {
            @Override
            public DataStream createElement(int index) {
                return null;
            }
        };
        // Index 2 equals the size 2, one past the last valid index 1.
        assertThrows(IllegalArgumentException.class, () -> sequence.getItem(2));
    }

    @Test
    void typeIsNotEqualToNull() {
        assertFalse(new BaseType(1, "one").equals(null));
    }

    @Test
    void unknownCharsFallBackToTheMaxWeightWithoutW() {
        CharWeightTable table = new CharWeightTable("t", 9);
        table.putWeight('a', 5);
        // 'b' has no entry, so the lookup gives the 9 passed at construction, not the 5 put for
        // 'a'.
        assertEquals(9, table.getWeight('b'));
    }
}
