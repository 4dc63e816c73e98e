/*
 * Reads and writes a container record: an 8-byte header followed by its child records back to
 * back. parse asks the ByteParser which record starts at each position and takes children until
 * the count from readHeader is spent or the data ends. write emits the header, then each child,
 * notifying the visitor before and after. Both return the bytes covered, and getSerializedLength
 * adds the children's lengths to the 8 header bytes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawing record that holds other records (its options end in 0xF).
 */
public class MainSection extends BaseRecord {
    private final List<BaseRecord> children = new ArrayList<BaseRecord>();

    public void add(BaseRecord child) {
        children.add(child);
    }

    @Override
    public List<BaseRecord> getChildRecords() {
        return children;
    }

    @Override
    public int parse(byte[] data, int offset, ByteParser parser) {
        int remaining = readHeader(data, offset);
        int pos = offset + 8;
        while (remaining > 0 && pos < data.length) {
            BaseRecord child = parser.parse(data, pos);
            int read = child.parse(data, pos, parser);
            children.add(child);
            pos += read;
            remaining -= read;
        }
        return pos - offset;
    }

    @Override
    public int write(int offset, byte[] data, BlockVisitor visitor) {
        visitor.handle(offset, getRecordId(), this);
        ByteConverter.writeShort(data, offset, getOptions());
        ByteConverter.writeShort(data, offset + 2, getRecordId());
        // The stored length leaves out the header: children of 10 and 6 bytes give 24 bytes in all
        // and store 16.
        ByteConverter.writeIntAt(data, offset + 4, getSerializedLength() - 8);
        int pos = offset + 8;
        for (BaseRecord child : children) {
            pos += child.write(pos, data, visitor);
        }
        visitor.handle(pos, getRecordId(), pos - offset, this);
        return pos - offset;
    }

    @Override
    public int getSerializedLength() {
        int length = 8;
        for (BaseRecord child : children) {
            length += child.getSerializedLength();
        }
        return length;
    }

    @Override
    public String getName() {
        return decode("");
    }
}
