/*
 * Record holding one short value, read from a DataInput and written as a single short, which is
 * why getSize is 2. getType reports 156, the same as TYPE_CODE.
 */
package unnamed;


public final class ShortRecord2 extends BaseRecord2 {
   private short value = 0;
   public static final short DEFAULT_VALUE = 14;
   public static final short TYPE_CODE = 156;

   public ShortRecord2(DataInput in) {
      this.value = in.readShort();
   }

   @Override
   public short getType() {
      return 156;
   }

   public short getValue() {
      return this.value;
   }

   @Override
   public int getSize() {
      return 2;
   }

   public void setValue(short value) {
      this.value = value;
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      // The value line is placed between two TextCodec fragments.
      buffer.append(TextCodec.decode(""));
      buffer.append(SubStream.I("")).append(this.getValue()).append("\n");
      buffer.append(TextCodec.decode(""));
      return buffer.toString();
   }

   public ShortRecord2() {
   }

   @Override
   public void write(DataWriter out) {
      out.writeShort(this.getValue());
   }
}
