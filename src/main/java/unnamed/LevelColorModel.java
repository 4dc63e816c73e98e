/*
 * Supplies a fixed three-entry level table with code 30 and a label; getColors hands out the
 * shared public array itself, not a copy.
 */
package unnamed;

public final class LevelColorModel extends ColorModelBase {
	public static final short levelTable[] = { 0, (short) 0x66, (short) 0xCC };
	public static final short defaultSize = (short) 30;
	public static final String label = "";

	@Override
	public short[] getColors() {
		return levelTable;
	}

	@Override
	public short getCode() {
		return defaultSize;
	}

	@Override
	public String getLabel() {
		return label;
	}
}
