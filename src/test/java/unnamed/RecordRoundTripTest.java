/*
 * Round-trips records and coders through their byte forms. Most tests write a record, read it back
 * through readerOf and compare its fields. Others check a directory reader after Java
 * serialization, equality that includes the record type, a packed 12-bit reader across a flush,
 * and bilevel sample decoding. The rest check an MQ coder against the jj2000 decoder, header
 * links, and that copying a symbol table leaves its stored header in place.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.imageio.stream.MemoryCacheImageInputStream;

import jj2000.j2k.entropy.decoder.ByteInputBuffer;
import jj2000.j2k.entropy.decoder.MQDecoder;
import jj2000.j2k.entropy.encoder.ByteOutputBuffer;

import org.junit.jupiter.api.Test;

class RecordRoundTripTest {

    /**
     * Serializes the record and reads its header before returning, so a constructor taking this
     * DataInput begins at the body.
     */
    private static DataInput readerOf(BaseRecord2 record) {
        DataInput in = new DataInput(new ByteArrayInputStream(record.toBytes()));
        in.readHeader();
        return in;
    }

    @Test
    void deflatedRecordParsesBackItsWholePayload() {
        DeflatedRecord record = new DeflatedRecord();
        record.setDigest(new byte[16]);
        record.setPayload(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20});
        // The buffer is sized by getSerializedLength, so write and parse must agree on that
        // length.
        byte[] data = new byte[record.getSerializedLength()];
        record.write(0, data, new EmptyHandler());

        DeflatedRecord copy = new DeflatedRecord();
        // parse must report the whole buffer's length, so no byte of the written form is left
        // over.
        assertEquals(data.length, copy.parse(data, 0, null));
        assertArrayEquals(record.getPayload(), copy.getPayload());
    }

    @Test
    void headerBlockReadsBackWhatItWrote() {
        HeaderBlock block = new HeaderBlock();
        // 70000 is above 65535, so the width needs more than two bytes to come back intact.
        block.setWidth(70000);
        block.setHeight(2);
        block.setPadding(3);
        block.setUnit(4);
        block.setFlag(true);

        HeaderBlock copy = new HeaderBlock(readerOf(block));
        assertEquals(70000, copy.getWidth());
        assertEquals(4, copy.getUnit());
        assertEquals(true, copy.isFlagSet());
    }

    @Test
    void intHolderReadsBackWhatItWrote() {
        IntHolder holder = new IntHolder(1234);
        // Comparing the two byte forms checks every written field of the holder at once.
        assertArrayEquals(holder.toBytes(), new IntHolder(readerOf(holder)).toBytes());
    }

    @Test
    void aDirectoryLooksUpEntriesAfterItIsReadBack() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The reader is written with Java serialization and read back as a MetadataDirectory;
            // looking up entry 1 in it must then give null.
            out.writeObject(new RecordBlockReader(StringIdTable.forName("test")));
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        assertNull(((MetadataDirectory) in.readObject()).getEntry(1));
    }

    @Test
    void recordsOfOtherTypesDifferEvenWithTheSamePayload() {
        // Both records carry the same payload {7} but have types 1 and 2, so the type must take
        // part in equals.
        assertFalse(new PayloadRecord((short) 1, new byte[] {7}).equals(new PayloadRecord((short) 2, new byte[] {7})));
    }

    @Test
    void packedValuesAfterAFlushComeFromTheNextBuffer() throws Exception {
        // 0x12 and 0x34 give 0x123 as the first 12 bits; after flushBits the next 12 bits come
        // from the bytes at index 6, 0xAB and 0xC0, giving 0xABC.
        byte[] data = {0x12, 0x34, 0x56, 0, 0, 0, (byte) 0xAB, (byte) 0xC0, 0, 0, 0, 0};
        Packed12BitReader reader = new Packed12BitReader(new MemoryCacheImageInputStream(new ByteArrayInputStream(data)), 6);
        assertEquals(0x123, reader.readBits(12));
        reader.flushBits();
        assertEquals(0xABC, reader.readBits(12));
    }

    @Test
    void plainBilevelSamplesReadOneAsBlack() throws Exception {
        // Token 1 decodes to opaque black 0xff000000, and token 0 to opaque white 0xffffffff.
        TokenReader tokens = new TokenReader(new ByteArrayInputStream("1 0 ".getBytes()));
        MonoBitDecoder decoder = new MonoBitDecoder(2, 1, false);
        assertEquals(0xff000000, decoder.readSample(tokens));
        assertEquals(0xffffffff, decoder.readSample(tokens));
    }

    @Test
    void codedSymbolsDecodeBack() {
        int[] symbols = new int[300];
        for (int i = 0; i < symbols.length; i++) {
            // i * 7 % 11 < 3 gives a fixed mix of ones and zeros: i = 0 gives 1, i = 1 gives 7 and
            // so 0, and i = 2 gives 3 and so 0.
            symbols[i] = (i * 7 % 11 < 3) ? 1 : 0;
        }
        ByteOutputBuffer out = new ByteOutputBuffer();
        // Symbols go through this coder into out with context i % 2, and the bytes are then
        // decoded by the jj2000 MQDecoder with the same two contexts and initial states {0, 46}.
        MqDecoder coder = new MqDecoder(out, 2, new int[] {0, 46});
        for (int i = 0; i < symbols.length; i++) {
            coder.decodeSingle(symbols[i], i % 2);
        }
        // The coded bytes are taken only after flush, the last step of coding.
        coder.flush();
        byte[] coded = new byte[out.size()];
        out.toByteArray(0, coded.length, coded, 0);
        MQDecoder decoder = new MQDecoder(new ByteInputBuffer(coded), 2, new int[] {0, 46});
        for (int i = 0; i < symbols.length; i++) {
            assertEquals(symbols[i], decoder.decodeSymbol(i % 2), "symbol " + i);
        }
    }

    @Test
    void twoByteFieldsReadBackWhatTheyWrote() {
        ShortRecord2 count = new ShortRecord2();
        // 300 does not fit in one byte, so both bytes of the field must come back.
        count.setValue((short) 300);
        assertEquals(300, new ShortRecord2(readerOf(count)).getValue());

        // Default target 5, low 1 and the two offsets 7 and 8 must come back, with the count
        // derived as 2 and offset 1 as 8.
        TableSwitchEntry blanks = new TableSwitchEntry(5, 1, new short[] {7, 8});
        TableSwitchEntry copy = new TableSwitchEntry(readerOf(blanks));
        assertEquals(5, copy.getDefaultTarget());
        assertEquals(1, copy.getLow());
        assertEquals(2, copy.getCount());
        assertEquals(8, copy.getOffset(1));
    }

    @Test
    void aHeaderKeepsItsNextAndPreviousApart() {
        // Three separate instances let assertSame tell the next link from the previous one.
        RecordHeader3 header = new NodeGroup(0, new byte[128], 0);
        RecordHeader3 next = new NodeGroup(1, new byte[128], 0);
        RecordHeader3 previous = new NodeGroup(2, new byte[128], 0);
        header.setNext(next);
        header.setPrevious(previous);
        assertSame(next, header.getNext());
        assertSame(previous, header.getPrevious());
    }

    @Test
    void aCopyOfATableLeavesTheOriginalHeadersAlone() {
        SymbolTable table = new SymbolTable();
        table.pageState = new WhiteBalance(table);
        ImageInfoHeader header = new ImageInfoHeader(table);
        table.infoHeaders.put("", header);
        // cloneUpTo(0) copies the table, and the original's infoHeaders must still hold the same
        // header instance afterwards.
        table.cloneUpTo(0);
        assertSame(header, table.infoHeaders.get(""));
    }
}
