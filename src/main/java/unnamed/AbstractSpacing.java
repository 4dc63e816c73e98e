/*
 * Holds a rectangular cell range as two 16-bit rows and two packed 16-bit column words, each
 * carrying a 14-bit column plus row- and column-relative bits. Constructors sort the corners so
 * the first row and column do not exceed the last, or copy them from a CellRange. The range
 * round-trips through readCoordinates and writeCoordinates as four 16-bit values. It formats
 * itself through ColorPoint and CellRange, where a relative bit becomes a non-absolute point.
 */
package unnamed;


public abstract class AbstractSpacing extends CloneableBase {
   // Bit 15 marks a relative row, bit 14 a relative column, the low 14 bits hold the column.
   private static final BitMask BIT_15 = IntKeyCache.get(32768);
   private static final BitMask BIT_14 = IntKeyCache.get(16384);
   private static final BitMask LOW_14_BITS = IntKeyCache.get(16383);
   /**
    * left is the first row and top the last row; both are written and read as 16-bit values.
    */
   private int left;
   private int top;
   /**
    * packed is the first-column word and flags the last-column word; the row-relative bit of each
    * corner lives in its column word, not beside its row.
    */
   private int packed;
   private int flags;

   public AbstractSpacing(int firstRow, int lastRow, int firstColumn, int lastColumn, boolean firstRowRelative, boolean lastRowRelative, boolean firstColumnRelative, boolean lastColumnRelative) {
      // Each axis is sorted and each relative flag moves with its coordinate: rows 5 and 2 give
      // first row 2 and last row 5, and the first-row flag takes lastRowRelative. Equal values
      // take the swap branch, which changes nothing.
      if (lastRow > firstRow) {
         this.setFirstRow(firstRow);
         this.setLastRow(lastRow);
         this.setFirstRowRelative(firstRowRelative);
         this.setLastRowRelative(lastRowRelative);
      } else {
         this.setFirstRow(lastRow);
         this.setLastRow(firstRow);
         this.setFirstRowRelative(lastRowRelative);
         this.setLastRowRelative(firstRowRelative);
      }

      if (lastColumn > firstColumn) {
         this.setFirstColumn(firstColumn);
         this.setLastColumn(lastColumn);
         this.setFirstColumnRelative(firstColumnRelative);
         this.setLastColumnRelative(lastColumnRelative);
      } else {
         this.setFirstColumn(lastColumn);
         this.setLastColumn(firstColumn);
         this.setFirstColumnRelative(lastColumnRelative);
         this.setLastColumnRelative(firstColumnRelative);
      }

   }

   public final boolean isLastRowRelative() {
      return BIT_15.isSet(this.flags);
   }

   public final void setFirstRowRelative(boolean relative) {
      this.packed = BIT_15.setBoolean(this.packed, relative);
   }

   public final int getFirstRow() {
      return this.left;
   }

   public final boolean isLastColumnRelative() {
      return BIT_14.isSet(this.flags);
   }

   @Override
   public String render() {
      return this.formatRange();
   }

   public final void setLastColumnRelative(boolean relative) {
      this.flags = BIT_14.setBoolean(this.flags, relative);
   }

   public final void setLastRowRelative(boolean relative) {
      this.flags = BIT_15.setBoolean(this.flags, relative);
   }

   public final boolean isFirstColumnRelative() {
      return BIT_14.isSet(this.packed);
   }

   public final void setFirstRow(int row) {
      this.left = row;
   }

   public final String formatRange() {
      // ColorPoint takes absolute flags, so the stored relative bits are inverted here, the
      // reverse of what the CellRange constructor does.
      ColorPoint first = new ColorPoint(this.getFirstRow(), this.getFirstColumn(), !this.isFirstRowRelative(), !this.isFirstColumnRelative());
      ColorPoint last = new ColorPoint(this.getLastRow(), this.getLastColumn(), !this.isLastRowRelative(), !this.isLastColumnRelative());
      // A range that CellRange.isFullRange accepts is formatted by CellRange; any other joins the
      // two point texts with a fixed string between them.
      return !CellRange.isFullRange(first, last)?first.format() + PixelizeOp.I("") + last.format():(new CellRange(first, last)).formatRange();
   }

   public final int getFirstColumn() {
      return LOW_14_BITS.getValue(this.packed);
   }

   /**
    * Order is first row, last row, first-column word, last-column word; readCoordinates reads them
    * back in the same order as unsigned 16-bit values.
    */
   public final void writeCoordinates(DataWriter out) {
      out.writeShort(this.left);
      out.writeShort(this.top);
      out.writeShort(this.packed);
      out.writeShort(this.flags);
   }

   public final void setLastRow(int row) {
      this.top = row;
   }

   public final void setFirstColumnRelative(boolean relative) {
      this.packed = BIT_14.setBoolean(this.packed, relative);
   }

   public final void readCoordinates(DataSource in) {
      this.left = in.readUShort();
      this.top = in.readUShort();
      this.packed = in.readUShort();
      this.flags = in.readUShort();
   }

   public final boolean isFirstRowRelative() {
      return BIT_15.isSet(this.packed);
   }

   /**
    * The raw accessors read and replace the whole column word, flag bits included.
    */
   public final void setLastColumnRaw(short value) {
      this.flags = value;
   }

   @Override
   public byte getDefaultSize() {
      return 0;
   }

   public final int getLastColumn() {
      return LOW_14_BITS.getValue(this.flags);
   }

   public final void setLastColumn(int column) {
      this.flags = LOW_14_BITS.setValue(this.flags, column);
   }

   public final int getLastRow() {
      return this.top;
   }

   public final short getLastColumnRaw() {
      return (short)this.flags;
   }

   public final void setFirstColumnRaw(int value) {
      this.packed = value;
   }

   public final short getFirstColumnRaw() {
      return (short)this.packed;
   }

   public final void setFirstColumn(int column) {
      this.packed = LOW_14_BITS.setValue(this.packed, column);
   }

   public final RuntimeException createUnsupportedException() {
      return new RuntimeException(ContinuedFraction.decode(""));
   }

   public AbstractSpacing(CellRange range) {
      ColorPoint first = range.getStart();
      ColorPoint last = range.getEnd();
      this.setFirstRow(first.getRow());
      // A column of -1 on the CellRange becomes 0 at the first corner and 255 at the last corner.
      this.setFirstColumn(first.getColumn() == -1 ? 0 : (int) first.getColumn());
      this.setLastRow(last.getRow());
      this.setLastColumn(last.getColumn() == -1 ? 255 : (int) last.getColumn());
      this.setFirstColumnRelative(!first.isColumnAbsolute());
      this.setLastColumnRelative(!last.isColumnAbsolute());
      this.setFirstRowRelative(!first.isRowAbsolute());
      this.setLastRowRelative(!last.isRowAbsolute());
   }

   public AbstractSpacing() {
   }
}
