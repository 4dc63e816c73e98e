/*
 * Reads the run of 0x007D records and writes them back unchanged, in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The column information records of a sheet, in a row.
 */
public final class SkipNode extends BaseStreamWriter {
    private final List<ByteSerializable> records = new ArrayList<ByteSerializable>();

    public SkipNode(DataReader in) {
        // Stops at the first record with another tag and leaves it unread; an immediate other tag
        // gives an empty list.
        for (int code = in.getTag(); code == 0x007D; code = in.getTag()) {
            records.add(in.readNext());
        }
    }

    @Override
    public void writeTo(Writer2 out) {
        for (ByteSerializable record : records) {
            out.write(record);
        }
    }
}
