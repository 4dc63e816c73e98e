/*
 * Record with type id 2128 holding two version shorts, a mode byte, a flags byte and a list of
 * IntPair2 items. The constructor reads these from DataInput in the order write emits them, with a
 * short item count before the items, so both must change together.
 */
package unnamed;

public final class ItemTable extends BaseRecord2 {
   private IntPair2[] items;
   private byte flags;
   public static final short TYPE_ID = 2128;
   private byte mode;
   private short versionMajor;
   private short versionMinor;

   @Override
   public void write(DataWriter out) {
      out.writeShort(this.versionMajor);
      out.writeShort(this.versionMinor);
      out.writeByte(this.mode);
      out.writeByte(this.flags);
      int count = this.items.length;
      out.writeShort(count);
      for (int i = 0; i < count; i++) {
         this.items[i].writeTo(out);
      }

   }

   public ItemTable(DataInput input) {
      this.versionMajor = input.readShort();
      this.versionMinor = input.readShort();
      this.mode = input.readByte();
      this.flags = input.readByte();
      // A negative count from the input makes the array allocation throw
      // NegativeArraySizeException.
      int count = input.readShort();
      this.items = new IntPair2[count];
      for (int i = 0; i < count; i++) {
         this.items[i] = new IntPair2(input);
      }

   }

   @Override
   public String toString() {
      // Lists the header fields and the item count but not the items themselves.
      StringBuffer sb = new StringBuffer();
      sb.append(ByteReader.decodeString(""));
      sb.append(BitWriter2.unscramble("")).append(NumberFormatter.formatShort(this.versionMajor)).append('\n');
      sb.append(ByteReader.decodeString("")).append(NumberFormatter.formatShort(this.versionMinor)).append('\n');
      sb.append(BitWriter2.unscramble("")).append(NumberFormatter.formatByte(this.mode)).append('\n');
      sb.append(ByteReader.decodeString("")).append(NumberFormatter.formatByte(this.flags)).append('\n');
      sb.append(BitWriter2.unscramble("")).append(NumberFormatter.formatInt(this.items.length)).append('\n');
      sb.append(ByteReader.decodeString(""));
      return sb.toString();
   }

   @Override
   public int getSize() {
      // Eight header bytes (two shorts, two bytes and the short count) plus four per item, so 3
      // items give 20.
      return 8 + this.items.length * 4;
   }

   @Override
   public short getType() {
      return TYPE_ID;
   }
}
