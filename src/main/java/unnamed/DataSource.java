/*
 * Source of primitive reads: signed and unsigned bytes and shorts, ints, longs, doubles and byte
 * arrays.
 */
package unnamed;

public interface DataSource {
   byte readByte();

   double readDouble();

   int available();

   void readFully(byte[] buffer, int offset, int length);

   long readLong();

   void readFully(byte[] buffer);

   int readUShort();

   int readUByte();

   int readInt();

   short readShort();
}
