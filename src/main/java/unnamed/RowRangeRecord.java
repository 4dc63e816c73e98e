/*
 * Record of a first row, last row, flags, a version byte and an array of RowEntry items. It is
 * built from a row pair or read from a DataInput, and write sends the fields to a DataWriter in
 * the same order that reading takes them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Record holding a row range and its entries.
 */
public final class RowRangeRecord extends BaseRecord2 {

// -- Properties -- //

	public int getFirstRow() { return firstRow; }

	public int getLastRow() { return lastRow; }

	public void setFirstRow(int u) { firstRow = u; }

	public void setLastRow(short u) { lastRow = u; }

	public void setVersion(byte u) { version = u; }

	public byte getVersion() { return version; }

	public int getFlags() { return flags; }

	public void setFlags(short u) { flags = u; }

	/**
	 * Creates a record covering the given rows.
	 *
	 * @param firstRow the first row.
	 * @param lastRow the last row.
	 */
	public RowRangeRecord(int firstRow, int lastRow) {
		// A new record starts at version 3 with one RowEntry built from firstRow twice and lastRow
		// twice.
		this.version = 3;
		this.firstRow = firstRow;
		this.lastRow = lastRow;
		flags = 0;
		entries = new RowEntry[] { new RowEntry(firstRow, firstRow, lastRow, lastRow) };
	}

	/**
	 * Reads the record from the given input.
	 */
	public RowRangeRecord(DataInput r) {
		// Field order must match write: version byte, first row, last row, flags, then an entry
		// count followed by that many RowEntry records; firstRow is read with readUnsignedShort
		// and lastRow with readShort.
		version = r.readByte();
		firstRow = r.readUnsignedShort();
		lastRow = r.readShort();
		flags = r.readShort();
		int n = r.readUnsignedShort();
		if (n < 0)
			throw new IllegalArgumentException("negative entry count: " + n);
		List<RowEntry> list = new ArrayList<RowEntry>();
		for (int i = 0; i < n; i++) {
			list.add(new RowEntry(r));
		}
		entries = list.toArray(new RowEntry[0]);
	}

	public void write(DataWriter w) {
		w.writeByte(getVersion());
		w.writeShort(getFirstRow());
		w.writeShort(getLastRow());
		w.writeShort(getFlags());
		int n = entries.length;
		w.writeShort(n);
		for (int i = 0; i < entries.length; i++) {
			entries[i].write(w);
		}
	}

	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append(GaussianMath.xorString(""));
		b.append( MessageKeys2.get("") ).append(NumberFormatter.formatByte((int) getVersion())).append("\n");
		b.append( GaussianMath.xorString("") ).append(NumberFormatter.formatInt(getFirstRow())).append("\n");
		b.append( MessageKeys2.get("") ).append(NumberFormatter.formatInt(getLastRow())).append("\n");
		b.append( GaussianMath.xorString("") ).append(NumberFormatter.formatInt(getFlags())).append("\n");
		b.append( MessageKeys2.get("") ).append(NumberFormatter.formatInt(entries.length)).append("\n");
		b.append( GaussianMath.xorString("") );
		return b.toString();
	}

	public Object clone() {
		RowRangeRecord copy = new RowRangeRecord(firstRow, lastRow);
		copy.version = version;
		copy.flags = flags;
		// The entries array is shared, not copied, so the clone and the original see the same
		// RowEntry objects.
		copy.entries = entries;
		return copy;
	}

	public int getSize() {
		// 9 bytes = 1 version byte plus four 2-byte fields (first row, last row, flags, count),
		// then RowEntry.sizeOf for the entries.
		return 9 + RowEntry.sizeOf(entries.length);
	}

	public short getType() {
		return TYPE_ID;
	}

	private int firstRow;

	/** Last row of the range. */
	private int lastRow;

	/** Flags for this record. */
	private int flags;

	/** Version of the record. */
	private byte version;

	/** The row entries. */
	private RowEntry[] entries;

	/** Record type identifier. */
	public static final short TYPE_ID = 29;

}
