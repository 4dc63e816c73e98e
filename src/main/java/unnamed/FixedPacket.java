/*
 * Fixed-size record holding one int. writeTo emits a one-byte tag, 42 plus getTagOffset, followed
 * by the int, which is why getSize is 5. The DataSource constructor reads only the int.
 */
package unnamed;

public final class FixedPacket extends CloneableBase {
   private static final int DEFAULT_SIZE = 5;
   private int value = 0;
   public static final byte TYPE_CODE = 42;

   @Override
   public String toString() {
      return this.getClass().getName();
   }

   @Override
   public int getSize() {
      return 5;
   }

   @Override
   public String render() {
      return DefaultFunction.describe(23);
   }

   @Override
   public void writeTo(DataWriter out) {
      out.writeByte(42 + this.getTagOffset());
      out.writeInt(this.value);
   }

   public FixedPacket() {
   }

   @Override
   public byte getDefaultSize() {
      return 0;
   }

   public FixedPacket(DataSource in) {
      this.value = in.readInt();
   }
}
