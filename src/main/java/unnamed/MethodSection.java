/*
 * Collects sub-records in order and serialises them back to back, each part writing itself, then
 * appends one zero byte when the total is odd. getSize predicts exactly that byte count, so the
 * loops in getSize and write must stay in step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The object record of a drawing shape: a list of sub records, the last one ending the list.
 */
public class MethodSection extends BaseRecord2 {
    public static final short TYPE = 0x5D;

    private final List<NameDefault> parts = new ArrayList<NameDefault>();

    public void add(NameDefault part) {
        parts.add(part);
    }

    public void insert(int index, NameDefault part) {
        parts.add(index, part);
    }

    public List<NameDefault> getParts() {
        return parts;
    }

    @Override
    public short getType() {
        return TYPE;
    }

    // each sub record with its four header bytes, padded to an even length
    @Override
    public int getSize() {
        int size = 0;
        for (NameDefault part : parts) {
            size += 4 + part.getLength();
        }
        // E.g. parts with data lengths 6 and 5 give 10 + 9 = 19 bytes, which is padded to 20.
        return size + size % 2;
    }

    @Override
    public void write(DataWriter out) {
        int size = 0;
        for (NameDefault part : parts) {
            part.writeTo(out);
            size += 4 + part.getLength();
        }
        if (size % 2 != 0) {
            out.writeByte(0);
        }
    }
}
