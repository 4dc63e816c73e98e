/*
 * Record holding an array of shorts, serialised as a count followed by each value, 2 bytes apiece.
 */
package unnamed;

import java.util.Arrays;

import solvazo.photo.ImageColorConverter;

public final class ShortArrayRecord extends BaseRecord2 {

	public short getType() {
		return TYPE_ID;
	}

		/**
		 * Returns the internal array itself, so callers' changes reach the record.
		 */
		public short[] getValues() {
		return values;
	}

	public ShortArrayRecord(short[] values) {
		this.values = values;
	}

	/**
	 * The buffer starts at min(n, 1024) and doubles, capped at n, as values arrive, so a large
	 * declared count is not allocated before data is read; for n = 3000 it grows 1024, 2048, 3000.
	 */
	public ShortArrayRecord(DataInput r) {
		int n = r.readUnsignedShort();
		if (n < 0)
			throw new IllegalArgumentException("negative value count: " + n);
		short[] values = new short[Math.min(n, 1024)];

		for (int i = 0; i < n; i++) {
			if (i == values.length)
				values = Arrays.copyOf(values, (int) Math.min(n, 2L * values.length));
			values[i] = r.readShort();
		}
		this.values = values;
	}

	public Object clone() {
		// The clone gets its own copy of the array.
		return new ShortArrayRecord((short[]) values.clone());
	}

	public void write(DataWriter w) {
		int n = values.length;
		w.writeShort(n);
		for (int i = 0; i < n; i++) {
			w.writeShort(values[i]);
		}
	}

	public int getSize() {
		return 2 + 2 * values.length;
	}

	public String toString() {
		StringBuffer b = new StringBuffer();
		b.append(ImageColorConverter.reverseXorText(""));
		b.append(ComponentParams.decode(""));
		b.append(ImageColorConverter.reverseXorText("")).append(getValues());
		b.append(ComponentParams.decode(""));
		b.append("\n");
		b.append(ImageColorConverter.reverseXorText(""));
		return b.toString();
	}

	private short[] values;

	/** Record type identifier. */
	public static final short TYPE_ID = 4118;

}
