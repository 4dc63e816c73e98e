package unnamed;

import java.util.Iterator;

/**
 * The IndexedTable class is used to build a table of unique entries.
 * Adding an entry that is already present returns its existing index.
 */
public final class IndexedTable extends AttributeBase {
    private EntryMapper<SharedString> entries;
    private TableReader index;
    private static final SharedString EMPTY_KEY = new SharedString("");
    public int[] offsets;
    public int[] lengths;
    /**
     * The number with which the structure starts: 252
     */
    public static final short MAGIC_SHORT = 252;
    private int count = 0;
    /**
     * Creates an empty <code>Table</code>.
     */
    public IndexedTable() {
        super();
        size = 0;
        entries = new EntryMapper<>();
        index = new TableReader(entries);
    }

    /**
     * Returns the serialized length of the page table for the current entries.
     * @return the length for the number of entries in the Table.
     */
    public int computeLength() {
        return PageTable.sizeFor(entries.size());
    }

	/**
	 * 
	 * @return Counter
	 */
	public int getCounter() {
		return count;
	}

    /**
   	 * Adds a SharedString to the table; null adds the empty entry.
     * Returns the index location of the entry.
     * @param entry
     * @return
     */
    public int addEntry(SharedString entry) {
        int pos = -1;
        count++;
        if (entry == null) {
            entry = EMPTY_KEY;
        }
        pos = entries.indexOf(entry);
        if (pos != -1) {
            return pos;
        } else{
            pos = entries.size();
            size++;
            TableReader.insert(entries, entry);
            return pos;
        }
    }

    /**
     * Reads the counter, the size and then the entries.
     * @param in Input stream.
     */
    public IndexedTable(DataInput in) {
        count = in.readInt();
        size = in.readInt();
        entries = new EntryMapper<>();
        index = new TableReader(entries);
        index.readFields(size, in);
    }

    /**
     * @return <code>IndexedTable.MAGIC_SHORT</code>
     */
    public short getTag() {
        return IndexedTable.MAGIC_SHORT;
    }

    /**
     * Returns the number of entries in the table.
     * @return
     */
    public int getEntryCount() {
        return entries.size();
    }

    /**
     * Retrieve an entry by its index.
     * @param x
     * @return
     */
    public SharedString getEntry(int x) {
        return entries.get(x);
    }

    /**
     * Returns an iterator which holds the entries.
     * @return
     */
    public Iterator<SharedString> iterator() {
        return entries.iterator();
    }

    /**
     * Writes the entries and keeps the resulting index arrays.
     * @param qualifier
     */
    public void write(ClassWriter qualifier) {
        TableSerializer qn = new TableSerializer(entries, getCounter(), getSize());
        qn.writeTo(qualifier);
        lengths = qn.getLengths();
        offsets = qn.getOffsets();
    }

    /**
     * The toString method test output.
     */
    public String toString() {
        StringBuffer dst = new StringBuffer();
        dst.append( LogMessages2.decode(""));
        dst.append(Guid.decodeText(""))
        .append(Integer.toHexString(getCounter())).append("\n");
        dst.append(LogMessages2.decode(""))
        .append(Integer.toHexString(getSize())).append("\n");
        for (int ii = 0; ii < entries.size(); ++ii) {
            SharedString e = entries.get(ii);
            dst.append(Guid.decodeText("") + ii
                       + LogMessages2.decode("")).append(e.getKey()).append("\n");
        }
        dst.append(Guid.decodeText(""));
        return dst.toString();
    }

    /**
     * Builds a page table from the written index, with every value of the
     * first array shifted by offset.
     * @param offset
     * @return
     */
    public PageTable toPageTable(int offset) {
         if ((lengths == null) || (lengths == null)) {
             throw new IllegalStateException(LogMessages2.decode(""));
         }
         short flags = (short) (1 << 3);
         PageTable pageTable = new PageTable();
         pageTable.setFlags(flags);
         int[] lengthLocal = lengths.clone();
         int[] offsetLocal = offsets.clone();
         for (int i2 = 0;i2 < lengthLocal.length; ++i2) {
            lengthLocal[i2] += offset;
        }
        pageTable.setEntries(lengthLocal, offsetLocal);
        return pageTable;
    }
    private int size;
    public static final int FIXED_A = 4;
    public static final int FIXED_B = 12;
    public static final int FIXED_C = 8216;

    /**
     * Return cumulative length of this Table.
     * @return
     */
    public int getSize() {
        return size;
    }

    /**
     * Return the indexed types.
     * @return
     */
    public TableReader getIndex() {
        return index;
    }
}
