/*
 * A random-access file whose multi-byte read and write methods use big-endian order, assembling or
 * splitting values one byte at a time through the inherited read() and write(int). Floats and
 * doubles go through their raw IEEE bit patterns. Each constructor passes its file, mode and
 * optional buffer size to BufferedRandomAccessFile, then sets byteOrdering to 0.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;

import jj2000.j2k.io.BufferedRandomAccessFile;
import jj2000.j2k.io.RandomAccessIO;

public class DataFile extends BufferedRandomAccessFile implements RandomAccessIO, Direction {
   /**
    * Writes the most significant byte first. Each write keeps only the low eight bits of its
    * argument, so 0x0102030405060708L is written as 01 02 ... 08.
    */
   public final void writeLong(long v) throws IOException {
      this.write(((int)(v >>> 56)));
      this.write(((int)(v >>> 48)));
      this.write(((int)(v >>> 40)));
      this.write(((int)(v >>> 32)));
      this.write(((int)(v >>> 24)));
      this.write(((int)(v >>> 16)));
      this.write(((int)(v >>> 8)));
      this.write(((int)v));
   }

   public final float readFloat() throws EOFException, IOException {
      // Java evaluates the operands left to right, so the first byte read becomes the top eight
      // bits.
      return Float.intBitsToFloat(this.read() << 24 | this.read() << 16 | this.read() << 8 | this.read());
   }

   public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append(super.toString()).append(ColorQuantizer.decodeText(""));
      return sb.toString();
   }

   public DataFile(File file, String mode, int bufferSize) throws IOException {
      super(file, mode, bufferSize);
      // The read and write methods here shift bytes themselves and never consult byteOrdering.
      this.byteOrdering = 0;
   }

   public final long readLong() throws IOException, EOFException {
      return (long)this.read() << 56 | (long)this.read() << 48 | (long)this.read() << 40 | (long)this.read() << 32 | (long)this.read() << 24 | (long)this.read() << 16 | (long)this.read() << 8 | (long)this.read();
   }

   public DataFile(File file, String mode) throws IOException {
      super(file, mode);
      this.byteOrdering = 0;
   }

   public final void writeFloat(float v) throws IOException {
      int bits = Float.floatToIntBits(v);
      this.write(bits >>> 24);
      this.write(bits >>> 16);
      this.write(bits >>> 8);
      this.write(bits);
   }

   public final void writeDouble(double v) throws IOException {
      long bits = Double.doubleToLongBits(v);
      this.write(((int)(bits >>> 56)));
      this.write(((int)(bits >>> 48)));
      this.write(((int)(bits >>> 40)));
      this.write(((int)(bits >>> 32)));
      this.write(((int)(bits >>> 24)));
      this.write(((int)(bits >>> 16)));
      this.write(((int)(bits >>> 8)));
      this.write(((int)bits));
   }

   /**
    * Example: 0x1234 is written as 0x12 then 0x34.
    */
   public final void writeShort(int v) throws IOException {
      this.write(((int)(v >>> 8)));
      this.write(((int)v));
   }

   /**
    * The cast to short sign-extends: bytes FF FE give -2, where readUnsignedShort gives 65534.
    */
   public final short readShort() throws IOException, EOFException {
      return (short)(this.read() << 8 | this.read());
   }

   public final int readUnsignedShort() throws IOException, EOFException {
      return this.read() << 8 | this.read();
   }

   public final int readInt() throws IOException, EOFException {
      return this.read() << 24 | this.read() << 16 | this.read() << 8 | this.read();
   }

   /**
    * Only the first byte needs the cast to long, since the other shifted bytes stay below 2^31.
    * Bytes FF FF FF FF give 4294967295 here but -1 from readInt.
    */
   public final long readUnsignedInt() throws IOException, EOFException {
      return (long)this.read() << 24 | this.read() << 16 | this.read() << 8 | this.read();
   }

   public final void writeInt(int v) throws IOException {
      this.write(v >>> 24);
      this.write(v >>> 16);
      this.write(v >>> 8);
      this.write(v);
   }

   public DataFile(String fileName, String mode, int bufferSize) throws IOException {
      super(fileName, mode, bufferSize);
      this.byteOrdering = 0;
   }

   public final double readDouble() throws IOException, EOFException {
      return Double.longBitsToDouble((long)this.read() << 56 | (long)this.read() << 48 | (long)this.read() << 40 | (long)this.read() << 32 | (long)this.read() << 24 | (long)this.read() << 16 | (long)this.read() << 8 | (long)this.read());
   }

   public DataFile(String fileName, String mode) throws IOException {
      super(fileName, mode);
      this.byteOrdering = 0;
   }
}
