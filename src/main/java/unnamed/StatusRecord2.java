/*
 * Fixed-size record, type code 4103, holding a sequence number, three short values and a short of
 * flag bits. The DataInput constructor and write use the same order, an int then four shorts, so
 * getSize stays 12 and the two must change together. Single flag bits go through static BitMask
 * objects from IntKeyCache, while setFlags replaces all bits at once. clone builds an independent
 * copy through the no-argument constructor, which leaves every field zero.
 */
package unnamed;

public final class StatusRecord2 extends BaseRecord2 {
   private static final BitMask firstFlagMask = IntKeyCache.get(1);
   public static final short CODE_ZERO = 0;
   public static final short CODE_MINUS_ONE = -1;
   public static final short CODE_ONE = 1;
   private static final BitMask thirdFlagMask;
   public static final short CODE_ONE_ALT = 1;
   /**
    * Holds the bits the masks test and change; it is serialized as one short between secondary and
    * tertiary.
    */
   private short flags;
   public static final short CODE_SEVEN = 7;
   public static final short CODE_THREE = 3;
   private short primary;
   private static final BitMask secondFlagMask;
   public static final short CODE_FIVE = 5;
   public static final short CODE_4103 = 4103;
   private int seqNumber;
   public static final short CODE_ZERO_ALT = 0;
   public static final short CODE_FOUR = 4;
   private short tertiary;
   public static final short CODE_TWO = 2;
   public static final short CODE_EIGHT = 8;
   public static final short CODE_SIX = 6;
   private short secondary;
   public static final short CODE_TWO_ALT = 2;

   public void setFirstFlag(boolean value) {
      // Stores what withBit returns for the current flags and value; the record keeps no separate
      // flag fields.
      this.flags = firstFlagMask.withBit(this.flags, value);
   }

   @Override
   public void write(DataWriter out) {
      out.writeInt(this.seqNumber);
      out.writeShort(this.primary);
      out.writeShort(this.secondary);
      out.writeShort(this.flags);
      out.writeShort(this.tertiary);
   }

   public StatusRecord2(DataInput input) {
      this.seqNumber = input.readInt();
      this.primary = input.readShort();
      this.secondary = input.readShort();
      this.flags = input.readShort();
      this.tertiary = input.readShort();
   }

   public void setSecondFlag(boolean value) {
      this.flags = secondFlagMask.withBit(this.flags, value);
   }

   public boolean isSecondFlag() {
      return secondFlagMask.isSet(this.flags);
   }

   /**
    * Leaves all fields zero; clone uses it and then copies each field.
    */
   public StatusRecord2() {
   }

   /**
    * Builds a multi-line dump: each numeric field appears through NumberFormatter.format and as a
    * plain decimal, followed by a system property value read on each call, and the three flag
    * tests print as true or false on their own lines.
    */
   @Override
   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append(ByteArrayBuilder2.decodeString(""));
      sb.append(Token3.xorString("")).append(ByteArrayBuilder2.decodeString("")).append(NumberFormatter.format(this.getSeqNumber())).append(Token3.xorString("")).append(this.getSeqNumber()).append(ByteArrayBuilder2.decodeString(""));
      sb.append(System.getProperty(Token3.xorString("")));
      sb.append(ByteArrayBuilder2.decodeString("")).append(Token3.xorString("")).append(NumberFormatter.format(this.getPrimary())).append(ByteArrayBuilder2.decodeString("")).append(this.getPrimary()).append(Token3.xorString(""));
      sb.append(System.getProperty(ByteArrayBuilder2.decodeString("")));
      sb.append(Token3.xorString("")).append(ByteArrayBuilder2.decodeString("")).append(NumberFormatter.format(this.getSecondary())).append(Token3.xorString("")).append(this.getSecondary()).append(ByteArrayBuilder2.decodeString(""));
      sb.append(System.getProperty(Token3.xorString("")));
      sb.append(ByteArrayBuilder2.decodeString("")).append(Token3.xorString("")).append(NumberFormatter.format(this.getFlags())).append(ByteArrayBuilder2.decodeString("")).append(this.getFlags()).append(Token3.xorString(""));
      sb.append(System.getProperty(ByteArrayBuilder2.decodeString("")));
      sb.append(Token3.xorString("")).append(this.isFirstFlag()).append('\n');
      sb.append(ByteArrayBuilder2.decodeString("")).append(this.isThirdFlag()).append('\n');
      sb.append(Token3.xorString("")).append(this.isSecondFlag()).append('\n');
      sb.append(ByteArrayBuilder2.decodeString("")).append(Token3.xorString("")).append(NumberFormatter.format(this.getTertiary())).append(ByteArrayBuilder2.decodeString("")).append(this.getTertiary()).append(Token3.xorString(""));
      sb.append(System.getProperty(ByteArrayBuilder2.decodeString("")));
      sb.append(Token3.xorString(""));
      return sb.toString();
   }

   public int getSeqNumber() {
      return this.seqNumber;
   }

   public void setTertiary(short value) {
      this.tertiary = value;
   }

   public void setThirdFlag(boolean value) {
      this.flags = thirdFlagMask.withBit(this.flags, value);
   }

   public void setSecondary(short value) {
      this.secondary = value;
   }

   public void setSeqNumber(int value) {
      this.seqNumber = value;
   }

   public short getFlags() {
      return this.flags;
   }

   public void setPrimary(short value) {
      this.primary = value;
   }

   public boolean isFirstFlag() {
      return firstFlagMask.isSet(this.flags);
   }

   public void setFlags(short value) {
      this.flags = value;
   }

   public boolean isThirdFlag() {
      return thirdFlagMask.isSet(this.flags);
   }

   public short getTertiary() {
      return this.tertiary;
   }

   public short getPrimary() {
      return this.primary;
   }

   @Override
   public Object clone() {
      // All fields are primitives, so the copy shares no state with this record.
      StatusRecord2 copy = new StatusRecord2();
      copy.seqNumber = this.seqNumber;
      copy.primary = this.primary;
      copy.secondary = this.secondary;
      copy.flags = this.flags;
      copy.tertiary = this.tertiary;
      return copy;
   }

   @Override
   public int getSize() {
      // 4 bytes for seqNumber plus 2 each for primary, secondary, flags and tertiary: 4 + 4 × 2 =
      // 12.
      return 12;
   }

   @Override
   public short getType() {
      // Identifies this record kind; the same value is public as CODE_4103.
      return CODE_4103;
   }

   public short getSecondary() {
      return this.secondary;
   }

   static {
      // thirdFlagMask and secondFlagMask are both fetched with argument 4; this block runs once
      // with the other static initializers, before any instance can use the masks.
      thirdFlagMask = IntKeyCache.get(4);
      secondFlagMask = IntKeyCache.get(4);
   }
}
