/*
 * A cursor over a record list that starts at a given index. readNext returns the current record
 * and advances. getTag and nextType peek at the current record without moving. Check hasNext
 * before readNext, which otherwise fails in List.get.
 */
package unnamed;

import java.util.List;

/**
 * Hands out records of a list one after another.
 */
public class DataReader {
    private final List<ByteSerializable> records;
    private int index;

    public DataReader(List<ByteSerializable> records, int start) {
        this.records = records;
        this.index = start;
    }

    public boolean hasNext() {
        return index < records.size();
    }

    public ByteSerializable readNext() {
        return records.get(index++);
    }

    // the type code of the next record, -1 after the last
    public int getTag() {
        return index < records.size() ? records.get(index).getTypeCode() : -1;
    }

    // the class of the next record, null after the last
    public Class<?> nextType() {
        return index < records.size() ? records.get(index).getClass() : null;
    }

    /**
     * This and unscramble both return their argument cast to String, unchanged; a non-String
     * throws ClassCastException.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String unscramble(Object s) {
        return (String) s;
    }
}
