/*
 * A list record that reports type code 27. clone builds a fresh instance and re-adds each entry's
 * value, start and end through addEntry, while the DataInput constructor leaves reading to the
 * superclass.
 */
package unnamed;

import java.util.Iterator;

public final class EntryList2 extends EntryListRecord {

    public static final short TYPE_CODE = 27;

    public EntryList2() {
    }

    @Override
    public Object clone() {
        EntryList2 entriesCopy = new EntryList2();
        Iterator it = entries();
        while (it.hasNext()) {
            ListEntry e = (ListEntry) it.next();
            entriesCopy.addEntry(e.value, e.start, e.end);
        }
        return entriesCopy;
    }

    @Override
    public short getType() {
        return TYPE_CODE;
    }

    public EntryList2(DataInput in) {
        super(in);
    }
}
