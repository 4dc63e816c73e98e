package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class RecordRoundTripTest {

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
        byte[] data = new byte[record.getSerializedLength()];
        record.write(0, data, new EmptyHandler());

        DeflatedRecord copy = new DeflatedRecord();
        assertEquals(data.length, copy.parse(data, 0, null));
        assertArrayEquals(record.getPayload(), copy.getPayload());
    }

    @Test
    void headerBlockReadsBackWhatItWrote() {
        HeaderBlock block = new HeaderBlock();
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
        assertArrayEquals(holder.toBytes(), new IntHolder(readerOf(holder)).toBytes());
    }
}
