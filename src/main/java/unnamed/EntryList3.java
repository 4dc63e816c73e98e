/*
 * Record of type 23 holding an ordered list of Version entries. It is read from DataInput as a
 * short count followed by that many entries, and write emits the same layout, with getSize giving
 * its byte length. Lookups scan the list in order and return the first matching index or -1, and
 * merge concatenates several lists into a new one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryList3 extends BaseRecord2 {
    /**
     * Kept equal to the literal returned by getType.
     */
    public static final short TYPE_ID = 23;
    private List<Version> items = new ArrayList<Version>();

    /**
     * Returns the minor part of entry n, while getValue returns the major part; both throw
     * IndexOutOfBoundsException for an index outside 0 to size() - 1.
     */
    public int getItemValue(int n) {
        Version item = getItem(n);
        int value = item.getMinor();
        return value;
    }

    public int getValue(int n) {
        Version item = getItem(n);
        int value = item.getMajor();
        return value;
    }

    public void addEntry(Version entry) {
        items.add(entry);
    }

    public int indexOfValue(int value) {
        int len = items.size();
        for (int i = 0; i < len; i++) {
            Version item = (Version) getItem(i);
            if (item.getMajor() == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches only when minor and patch both equal level, so an entry whose minor and patch differ
     * never matches.
     */
    public int indexOfPair(int dotCount, int level) {
        int len = items.size();
        for (int i = 0; i < len; i++) {
            Version item = (Version) getItem(i);
            if ((item.getMajor() == dotCount) && (item.getMinor() == level) && (item.getPatch() == level)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void write(DataWriter writer) {
        int value = items.size();
        writer.writeShort(value);
        for (int i = 0; i < value; i++) {
            Version item = (Version) getItem(i);
            item.writeTo(writer);
        }
    }

    public int size() {
        return items.size();
    }

    @Override
    public int getSize() {
        // Counts 6 bytes per entry plus the 2-byte count; three entries give 3 * 6 + 2 = 20.
        int len = size() * 6;
        len += 2; // entry count
        return len;
    }

    /**
     * Copies entries in array order and keeps duplicates; the Version objects themselves are
     * shared with the source lists.
     */
    public static EntryList3 merge(EntryList3[] arr) {
        EntryList3 result = new EntryList3();
        for (int i = 0; i < arr.length; i++) {
            EntryList3 matrix = arr[i];
            int count = matrix.count();
            for (int j = 0; j < count; j++) {
                result.addEntry(matrix.getItem(j));
            }
        }
        return result;
    }

    @Override
    public short getType() {
        return 23;
    }

    private Version getItem(int index) {
        return (Version) items.get(index);
    }

    public int count() {
        return items.size();
    }

    public EntryList3(DataInput input) {
        // A negative count read here yields an empty list, since the loop does not run.
        int count = input.readShort();
        for (int i = 0; i < count; i++) {
            items.add(new Version(input));
        }
    }

    public EntryList3() {
    }

    public int addItem(int maxValue, int maxAge, int level) {
        items.add(new Version(maxValue, maxAge, level));
        // Returns the index of the entry just appended.
        return items.size() - 1;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        int freePoolSize = items.size();
        buffer.append(ComponentCodingParams.decodeString(""));
        buffer.append(StringDecoder2.decode(""));
        buffer.append(freePoolSize);
        buffer.append("\n");
        for (int i = 0; i < freePoolSize; i++) {
            buffer.append(ComponentCodingParams.decodeString(""));
            buffer.append(i);
            buffer.append(StringDecoder2.decode(""));
            Version item = (Version) getItem(i);
            buffer.append(item.toString());
            buffer.append('\n');
        }
        buffer.append(ComponentCodingParams.decodeString(""));
        return buffer.toString();
    }
}
