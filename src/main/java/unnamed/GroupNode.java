/*
 * At construction, gathers the consecutive records with codes 0x01B0 or 0x01B1 and stops at the
 * first other code. writeTo later emits exactly those records, unchanged and in read order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The conditional formatting records of a sheet: each header with its rules.
 */
public final class GroupNode extends BaseStreamWriter {
    private final List<ByteSerializable> records = new ArrayList<ByteSerializable>();

    public GroupNode(DataReader in) {
        for (int code = in.getTag(); code == 0x01B0 || code == 0x01B1; code = in.getTag()) {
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
