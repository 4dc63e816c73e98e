package unnamed;

import java.io.InputStream;

public final class DecodingDataInput implements Cursor2, DataSource {

    private final Decoder2 decoder;
    private final DataSource source;

    public int getRow() {
        int result = source.readInt();
        decoder.skipPadding();
        return result;
    }

    public int readUnsignedShort() {
        return decoder.decodeUnsignedShort(source.readUnsignedShort());
    }

    public void readFully(byte[] buf, int offset, int length) {
        source.readFully(buf, offset, length);
        decoder.decodeBytes(buf, offset, length);
    }

    public int available() {
        return source.available();
    }

    public DecodingDataInput(InputStream stream, int encryptCode, ReaderOptions readerOptions) {
        decoder = new Decoder2(encryptCode, readerOptions);
        if (stream instanceof DataSource) {
            source = (DataSource) stream;
        } else {
            source = new LittleEndianInputStream(stream);
        }
    }

    public short readShort() {
        return (short) decoder.decodeInt(source.readInt());
    }

    public int getColumn() {
        int result = source.readInt();
        decoder.skipPadding();
        decoder.setOffset(result);
        return result;
    }

    public double readDouble() {
        long temp = readLong();
        double result = Double.longBitsToDouble(temp);
        if (Double.isNaN(result)) {
            throw new RuntimeException(StringPoolH.I(""));
        }
        return result;
    }

    public int readUnsignedByte() {
        return decoder.decodeByte(source.readUnsignedByte());
    }

    public void readBytes(byte[] buf) {
        readFully(buf, 0, buf.length);
    }

    public long readLong() {
        return decoder.decodeLong(source.readLong());
    }

    public int readInt() {
        return decoder.decodeInt(source.readInt());
    }

    public byte readByte() {
        return (byte) decoder.decodeByte(source.readUnsignedByte());
    }
}
