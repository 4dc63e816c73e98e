/*
 * Layer at level 6 holding a cell's label table value along with its alignment, row index, width,
 * height, indent and font index. The accessors are plain except setValue.
 */
package unnamed;

public class SpreadsheetCell extends SizedLayer {

	/**
	 * Most codes appear twice under different names with the same value.
	 */
	public static final short CODE_ONE = 1;
	public static final short CODE_ONE_ALT = 1;
	public static final short CODE_TWO = 2;
	public static final short CODE_TWO_ALT = 2;
	public static final short CODE_THREE = 3;
	public static final short CODE_THREE_ALT = 3;
	public static final short CODE_FOUR = 4;
	public static final short CODE_FOUR_ALT = 4;
	public static final short CODE_SIX = 6;
	public static final short CODE_SEVEN = 7;
	public static final short CODE_SEVEN_ALT = 7;

	public LabelTable value = new LabelTable("");
	public short alignment;
	public int rowIndex;
	public int width;
	public int height;
	public int indent;
	public short fontIndex;

	public SpreadsheetCell(Layer sheet, LayerContext parent) {
		super(sheet, parent);

		setLevel(6);
		// Alignment and font index start at 1, while the other numeric fields start at 0.
		alignment = 1;
		fontIndex = 1;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public short getAlignment() {
		return alignment;
	}

	public void setAlignment(short alignment) {
		this.alignment = alignment;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getIndent() {
		return indent;
	}

	public void setIndent(int indent) {
		this.indent = indent;
	}

	public short getFontIndex() {
		return fontIndex;
	}

	public void setFontIndex(short fontIndex) {
		this.fontIndex = fontIndex;
	}

	public LabelTable getValue() {
		return value;
	}

	public void setValue(LabelTable value) {
		LabelTable table = (LabelTable) value;
		// An empty table has its mode reset to 0 before being stored. The caller's table object is
		// itself altered, and a null argument throws NullPointerException.
		if (table.getEntryCount() == 0) {
			table.setMode((short) 0);
		}
		this.value = table;
	}
}
