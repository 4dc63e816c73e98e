/*
 * Sink for primitive writes: bytes, shorts, ints, longs, doubles and whole or partial byte arrays.
 */
package unnamed;

public interface DataWriter {
   void write(byte[] buffer, int offset, int length);

   void writeLong(long value);

   void writeByte(int value);

   void writeShort(int value);

   void writeDouble(double value);

   void writeInt(int value);

   void write(byte[] buffer);
}
