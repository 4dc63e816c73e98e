/*
 * Holds one int value beside the id and flags kept in FlaggedValue, and writes it as the 2-byte
 * raw header followed by the 4-byte int. Equality needs both the value and the raw header to
 * match, while the hash uses only the value, which stays consistent because equal records share a
 * value.
 */
package unnamed;


public class IntRecord extends FlaggedValue {
   public int value;

   public IntRecord(short id, boolean isLong, boolean compressed, int value) {
      super(id, isLong, compressed);
      this.value = value;
   }

   public int getValue() {
      return this.value;
   }

   public String toString() {
      return DecodeException.I("") + this.getId() + Triangle.descramble("") + NumberFormatter.format(this.getRaw()) + DecodeException.I("") + CodeTable.lookupText(this.getId()) + Triangle.descramble("") + this.isLong() + DecodeException.I("") + this.isCompressed() + Triangle.descramble("") + this.value + DecodeException.I("") + NumberFormatter.format(this.value) + Triangle.descramble("");
   }

   public int writeValue(byte[] buffer, int offset) {
      // Always reports 6 bytes written: 2 for the header at offset and 4 for the value at offset +
      // 2.
      ByteConverter.writeShort(buffer, offset, this.getRaw());
      ByteConverter.writeIntAt(buffer, offset + 2, this.value);
      return 6;
   }

   public int hashCode() {
      return this.value;
   }

   public int readValue(byte[] buffer, int offset) {
      return 0;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof IntRecord)) {
         return false;
      } else {
         IntRecord record = (IntRecord)other;
         return this.value != record.value?false:this.getRaw() == record.getRaw();
      }
   }

   public IntRecord(short id, int value) {
      super(id);
      this.value = value;
   }
}
