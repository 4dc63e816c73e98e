package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class NamedRecord2Test {
    @Test
    void readsBackWhatItWrites() {
        NamedRecord2 record = new NamedRecord2();
        record.setMinorCode(7);
        record.setRecordName("n\u0101me");
        ByteBuffer buf = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        buf.putShort((short) 1).putShort((short) record.getSerializedSize());
        record.writeTo(new DataWriter() {
            public void write(byte[] b, int off, int len) { buf.put(b, off, len); }
            public void write(byte[] b) { buf.put(b); }
            public void writeLong(long v) { buf.putLong(v); }
            public void writeByte(int v) { buf.put((byte) v); }
            public void writeShort(int v) { buf.putShort((short) v); }
            public void writeDouble(double v) { buf.putDouble(v); }
            public void writeInt(int v) { buf.putInt(v); }
        });
        assertEquals(4 + record.getSerializedSize(), buf.position());
        DataInput in = new DataInput(new ByteArrayInputStream(buf.array(), 0, buf.position()));
        in.readHeader();
        NamedRecord2 read = new NamedRecord2(in);
        assertEquals(7, read.getMinorCode());
        assertEquals("n\u0101me", read.getRecordName());
        assertEquals(0, in.remaining());
    }
}
