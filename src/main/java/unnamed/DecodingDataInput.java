/*
 * Reads values from an underlying DataSource and runs each one through a Decoder2 built from the
 * given code and options. getRow and getColumn read their value without decoding and only move the
 * decoder past padding; getColumn also passes the value to setOffset.
 */
package unnamed;

import java.io.InputStream;

public final class DecodingDataInput implements RecordHeaderInput, DataSource {

    private final Decoder2 decoder;
    private final DataSource source;

    public int getRow() {
        int result = source.readUShort();
        decoder.skipPadding();
        return result;
    }

    public int readUShort() {
        return decoder.decodeUnsignedShort(source.readUShort());
    }

    public void readFully(byte[] buf, int offset, int length) {
        source.readFully(buf, offset, length);
        decoder.decodeBytes(buf, offset, length);
    }

    public int available() {
        return source.available();
    }

    /**
     * A stream that already implements DataSource is used as is; any other stream is wrapped in
     * LittleEndianInputStream.
     */
    public DecodingDataInput(InputStream stream, int encryptCode, ReaderOptions readerOptions) {
        decoder = new Decoder2(encryptCode, readerOptions);
        if (stream instanceof DataSource) {
            source = (DataSource) stream;
        } else {
            source = new LittleEndianInputStream(stream);
        }
    }

    public short readShort() {
        // The decoded unsigned value is cast to short, so 0xFFFF becomes -1.
        return (short) decoder.decodeUnsignedShort(source.readUShort());
    }

    public int getColumn() {
        int result = source.readUShort();
        decoder.skipPadding();
        // The column value read here becomes the decoder's offset, so later decoded reads depend
        // on it.
        decoder.setOffset(result);
        return result;
    }

    public double readDouble() {
        long temp = readLong();
        double result = Double.longBitsToDouble(temp);
        // A NaN result is refused with a RuntimeException, not returned.
        if (Double.isNaN(result)) {
            throw new RuntimeException(StringPoolH.I(""));
        }
        return result;
    }

    public int readUByte() {
        return decoder.decodeByte(source.readUByte());
    }

    public void readFully(byte[] buf) {
        readFully(buf, 0, buf.length);
    }

    public long readLong() {
        return decoder.decodeLong(source.readLong());
    }

    public int readInt() {
        return decoder.decodeInt(source.readInt());
    }

    public byte readByte() {
        return (byte) decoder.decodeByte(source.readUByte());
    }
}
