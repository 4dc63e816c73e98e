/*
 * Fixed-layout record of five shorts, four bytes and a length-prefixed label; it is read from
 * DataInput, written to DataWriter and sized by getSize, all in the same field order. The status
 * short doubles as a flag word: four BitMask objects read and set single flags in it, so setStatus
 * replaces all four at once. The label takes one byte per character, or two when StringCodec
 * reports that it needs Unicode, and a flag byte written before the text tells the reader which
 * form follows. copyFrom, matchesFields and hashCode each cover all ten instance fields.
 */
package unnamed;

public final class StatusRecord extends BaseRecord2 {
   public static final byte TYPE_TWO = 2;
   public static final short TYPE_ONE = 1;
   private byte unitCode;
   private short status;
   private String label;
   public static final byte LIMIT_MAX = 34;
   private short reserve;
   /**
    * Written and read but given no meaning here; it still counts in matchesFields and hashCode.
    */
   private byte spareFlags = 0;
   private static final BitMask flagMaskD;
   private short limit;
   public static final short CODE_TWO = 2;
   public static final short TYPE_CODE = 49;
   private short baseValue;
   private short offset;
   private static final BitMask flagMaskB;
   public static final short ZERO_SHORT = 0;
   public static final byte LIMIT_MIN = 33;
   public static final byte ZERO_BYTE = 0;
   /**
    * The four masks come from IntKeyCache under keys 2, 8, 16 and 32; flags A, D, B and C each act
    * on status through one of them.
    */
   private static final BitMask flagMaskA = IntKeyCache.get(2);
   public static final byte ONE_BYTE = 1;
   private byte modeCode;
   private byte level;
   private static final BitMask flagMaskC;

   static {
      flagMaskD = IntKeyCache.get(8);
      flagMaskB = IntKeyCache.get(16);
      flagMaskC = IntKeyCache.get(32);
   }

   public boolean isFlagA() {
      return flagMaskA.isSet(this.status);
   }

   /**
    * Reads fields in exactly the order write emits them, so changing one side without the other
    * breaks round-tripping.
    */
   public StatusRecord(DataInput input) {
      this.baseValue = input.readShort();
      this.status = input.readShort();
      this.offset = input.readShort();
      this.reserve = input.readShort();
      this.limit = input.readShort();
      this.modeCode = input.readByte();
      this.level = input.readByte();
      this.unitCode = input.readByte();
      this.spareFlags = input.readByte();
      // Length and encoding are unsigned bytes, so a label read here holds at most 255 characters;
      // encoding 0 means one byte per character, and any other value means two.
      int length = input.readUByte();
      int encoding = input.readUByte();
      if (length > 0) {
         if (encoding == 0) {
            this.label = StringCodec.readCompressed(input, length);
         } else {
            this.label = StringCodec.readUnicode(input, length);
         }
      } else {
         // An empty label is stored as "" rather than null, so getSize, write and matchesFields
         // work on records read from input.
         this.label = "";
      }

   }

   public byte getLevel() {
      return this.level;
   }

   public short getStatus() {
      return this.status;
   }

   public short getLimit() {
      return this.limit;
   }

   public void setFlagD(boolean value) {
      this.status = flagMaskD.withBit(this.status, value);
   }

   public short getReserve() {
      return this.reserve;
   }

   public void setFlagC(boolean value) {
      this.status = flagMaskC.withBit(this.status, value);
   }

   public void setLevel(byte value) {
      this.level = value;
   }

   public byte getModeCode() {
      return this.modeCode;
   }

   /**
    * Leaves label null, so setLabel must be called before getSize, write or matchesFields, because
    * each of them calls methods on the label.
    */
   public StatusRecord() {
   }

   public boolean isFlagB() {
      return flagMaskB.isSet(this.status);
   }

   @Override
   public int getSize() {
      // 16 fixed bytes: five shorts (10), four bytes (4), then the label length and encoding bytes
      // (2). Example: the label "abc" without wide characters gives 16 + 3 = 19.
      int size = 16;
      int length = this.label.length();
      if (length < 1) {
         return size;
      }
      // wide labels take two bytes per character
      boolean wideChars = StringCodec.needsUnicode(this.label);
      return size + length * (wideChars ? 2 : 1);
   }

   public short getBaseValue() {
      return this.baseValue;
   }

   @Override
   public String toString() {
      // Each line pairs a text from LabelText or SearchState with one field or flag value and ends
      // with a newline; fields appear in write order, with the four flags inserted after status.
      StringBuffer buffer = new StringBuffer();
      buffer.append(LabelText.label(""));
      buffer.append(SearchState.xorReverse("")).append(NumberFormatter.formatShort(this.getBaseValue())).append("\n");
      buffer.append(LabelText.label("")).append(NumberFormatter.formatShort(this.getStatus())).append("\n");
      buffer.append(SearchState.xorReverse("")).append(this.isFlagA()).append("\n");
      buffer.append(LabelText.label("")).append(this.isFlagD()).append("\n");
      buffer.append(SearchState.xorReverse("")).append(this.isFlagB()).append("\n");
      buffer.append(LabelText.label("")).append(this.isFlagC()).append("\n");
      buffer.append(SearchState.xorReverse("")).append(NumberFormatter.formatShort(this.getOffset())).append("\n");
      buffer.append(LabelText.label("")).append(NumberFormatter.formatShort(this.getReserve())).append("\n");
      buffer.append(SearchState.xorReverse("")).append(NumberFormatter.formatShort(this.getLimit())).append("\n");
      buffer.append(LabelText.label("")).append(NumberFormatter.formatByte(this.getModeCode())).append("\n");
      buffer.append(SearchState.xorReverse("")).append(NumberFormatter.formatByte(this.getLevel())).append("\n");
      buffer.append(LabelText.label("")).append(NumberFormatter.formatByte(this.getUnitCode())).append("\n");
      buffer.append(SearchState.xorReverse("")).append(this.getLabel()).append("\n");
      buffer.append(LabelText.label(""));
      return buffer.toString();
   }

   public boolean isFlagC() {
      return flagMaskC.isSet(this.status);
   }

   public void setReserve(short value) {
      this.reserve = value;
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      // A null label hashes as 0, so this also works on a default-constructed record.
      result = prime * result + (this.label == null ? 0 : this.label.hashCode());
      result = prime * result + this.baseValue;
      result = prime * result + this.status;
      result = prime * result + this.offset;
      result = prime * result + this.reserve;
      result = prime * result + this.limit;
      result = prime * result + this.modeCode;
      result = prime * result + this.level;
      result = prime * result + this.unitCode;
      result = prime * result + this.spareFlags;
      return result;
   }

   public short getOffset() {
      return this.offset;
   }

   public byte getUnitCode() {
      return this.unitCode;
   }

   public boolean isFlagD() {
      return flagMaskD.isSet(this.status);
   }

   public void setLimit(short value) {
      this.limit = value;
   }

   /**
    * Copies every field, including spareFlags; the label String reference is shared.
    */
   public void copyFrom(StatusRecord other) {
      this.baseValue = other.baseValue;
      this.status = other.status;
      this.offset = other.offset;
      this.reserve = other.reserve;
      this.limit = other.limit;
      this.modeCode = other.modeCode;
      this.level = other.level;
      this.unitCode = other.unitCode;
      this.spareFlags = other.spareFlags;
      this.label = other.label;
   }

   public boolean matchesFields(StatusRecord other) {
      // Compares the same ten fields that hashCode combines; the label comparison needs this.label
      // to be non-null.
      return this.baseValue == other.baseValue && this.status == other.status && this.offset == other.offset && this.reserve == other.reserve && this.limit == other.limit && this.modeCode == other.modeCode && this.level == other.level && this.unitCode == other.unitCode && this.spareFlags == other.spareFlags && this.label.equals(other.label);
   }

   @Override
   public short getType() {
      return TYPE_CODE;
   }

   @Override
   public void write(DataWriter out) {
      out.writeShort(this.getBaseValue());
      out.writeShort(this.getStatus());
      out.writeShort(this.getOffset());
      out.writeShort(this.getReserve());
      out.writeShort(this.getLimit());
      out.writeByte(this.getModeCode());
      out.writeByte(this.getLevel());
      out.writeByte(this.getUnitCode());
      out.writeByte(this.spareFlags);
      // The length goes out as a single byte, matching readUByte on input.
      int length = this.label.length();
      out.writeByte(length);
      // getSize uses the same needsUnicode test, so the size it reports matches the bytes written
      // here for the flag byte and the text form.
      boolean wideChars = StringCodec.needsUnicode(this.label);
      out.writeByte(wideChars ? 1 : 0);
      if (length > 0) {
         if (wideChars) {
            StringCodec.writeUnicode(this.label, out);
         } else {
            StringCodec.writeCompressed(this.label, out);
         }
      }

   }

   public void setModeCode(byte value) {
      this.modeCode = value;
   }

   public void setFlagA(boolean value) {
      // Each flag setter replaces status with whatever withBit returns for that flag's mask.
      this.status = flagMaskA.withBit(this.status, value);
   }

   public void setOffset(short value) {
      this.offset = value;
   }

   public void setFlagB(boolean value) {
      this.status = flagMaskB.withBit(this.status, value);
   }

   public void setBaseValue(short value) {
      this.baseValue = value;
   }

   public void setStatus(short value) {
      this.status = value;
   }

   public void setUnitCode(byte value) {
      this.unitCode = value;
   }

   public String getLabel() {
      return this.label;
   }

   public void setLabel(String value) {
      this.label = value;
   }
}
