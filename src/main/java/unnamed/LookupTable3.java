/*
 * Record of type 523 laid out as a reserved zero int, then version, format and flags ints, then a
 * list of int entries held in an IntArrayTable. The reading constructor checks the reserved int
 * and reads entries until the input is exhausted. write emits the same layout, so the reader
 * accepts its output. A default-constructed record has no table until addEntry creates one, and
 * getEntry and setEntry need that table to exist.
 */
package unnamed;

public class LookupTable3 extends BaseRecord2 {
   public static final short TYPE_ID = 523;
   private int version;
   private int format;
   private int flags;
   private IntArrayTable table;

   public int getSize() {
      // Four header ints take 16, plus 4 per entry, e.g. 3 entries give 28.
      return 16 + 4 * this.getEntryCount();
   }

   public void setVersion(int version) {
      this.version = version;
   }

   public LookupTable3(DataInput input) {
      int reserved = input.readInt();
      // A non-zero reserved int is rejected with FormatException, with the value appended to the
      // message.
      if(reserved != 0) {
         throw new FormatException(HexDumpStrings.decodeText("") + reserved);
      } else {
         this.version = input.readInt();
         this.format = input.readInt();
         this.flags = input.readInt();
         // The count is the remaining bytes divided by 4, e.g. 14 bytes left give 3 entries and 2
         // bytes stay unread.
         int count = input.available() / 4;
         this.table = new IntArrayTable(count);

         for(int i = 0; i < count; ++i) {
            this.table.add(input.readInt());
         }

      }
   }

   public void addEntry(int entry) {
      // Creates the table on first use so a default-constructed record can be filled.
      if(this.table == null) {
         this.table = new IntArrayTable();
      }

      this.table.add(entry);
   }

   /**
    * Gives the copy its own IntArrayTable filled by copyFrom rather than sharing this one.
    */
   public Object clone() {
      LookupTable3 copy = new LookupTable3();
      copy.version = this.version;
      copy.format = this.format;
      copy.flags = this.flags;
      copy.table = new IntArrayTable();
      copy.table.copyFrom(this.table);
      return copy;
   }

   public int getEntry(int index) {
      return this.table.get(index);
   }

   public int getFormat() {
      return this.format;
   }

   public LookupTable3() {
   }

   public int getVersion() {
      return this.version;
   }

   public void write(DataWriter writer) {
      // The reserved field is written as zero so the reading constructor accepts the output.
      writer.writeInt(0);
      writer.writeInt(this.getVersion());
      writer.writeInt(this.getFormat());
      writer.writeInt(this.flags);

      for(int i = 0; i < this.getEntryCount(); ++i) {
         writer.writeInt(this.getEntry(i));
      }

   }

   public int getEntryCount() {
      // Reports 0 while no table exists.
      return this.table == null?0:this.table.size();
   }

   public short getType() {
      return 523;
   }

   public void setFormat(int format) {
      this.format = format;
   }

   public void setEntry(int index, int entry) {
      this.table.set(index, entry);
   }

   public static int computeSize(int entryCount) {
      // Adds 20 plus 4 per entry, e.g. 3 entries give 32, which is 4 more than getSize for the
      // same count.
      return 20 + 4 * entryCount;
   }

   public String toString() {
      StringBuffer text = new StringBuffer();
      text.append(HexDumpStrings.decodeText(""));
      text.append(StackEvaluator.unscrambleString("")).append(Integer.toHexString(this.getVersion())).append("\n");
      text.append(HexDumpStrings.decodeText("")).append(Integer.toHexString(this.getFormat())).append("\n");

      for(int i = 0; i < this.getEntryCount(); ++i) {
         text.append(StackEvaluator.unscrambleString("")).append(i).append(HexDumpStrings.decodeText(""));
         text.append(Integer.toHexString(this.getEntry(i))).append("\n");
      }

      text.append(StackEvaluator.unscrambleString(""));
      return text.toString();
   }
}
