/*
 * Fixed-layout binary record: an 8-byte header of options, record id and remaining length, then a
 * 16-byte digest, eight 32-bit integers, two flag bytes and a trailing payload. parse fills the
 * fields from a byte array and write lays them out again in the same order, both returning the
 * number of bytes covered. The static inflate and deflate helpers convert between raw and
 * zlib-compressed bytes with java.util.zip. toString renders every field plus a dump of the
 * payload.
 */
package unnamed;


import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class DeflatedRecord extends RawAttribute {
   private static final int SIGNATURE_LENGTH = 8;
   public static final String EMPTY_TEXT = "";
   /**
    * parse and write each copy exactly 16 digest bytes, so a shorter array makes write throw from
    * System.arraycopy.
    */
   private byte[] digest;
   private int rowBytes;
   private int height;
   private int count;
   private int kindCode;
   private int width;
   private int depth;
   private int tail;
   private int extra;
   private byte flagA;
   private byte flagB;
   /**
    * The payload fills the rest of the record, so its length alone sets the size beyond the fixed
    * 58 bytes.
    */
   private byte[] payload;

   /**
    * offset must point at the body just past the 8-byte header: the payload starts 50 bytes in (16
    * digest, 32 integer and 2 flag bytes), which is offset + 58 - 8. length is the number of
    * compressed bytes.
    */
   public static byte[] inflate(byte[] data, int offset, int length) {
      byte[] compressed = new byte[length];
      System.arraycopy(data, offset + 58 - 8, compressed, 0, length);
      InputStream input = new ByteArrayInputStream(compressed);
      InflaterInputStream inflater = new InflaterInputStream(input);
      ByteArrayOutputStream output = new ByteArrayOutputStream();

      try {
         int value;
         // Reads byte by byte until the inflater returns -1; an I/O failure, malformed compressed
         // data included, becomes a DecodingException carrying the exception text.
         while((value = inflater.read()) != -1) {
            output.write(value);
         }
      } catch (IOException e) {
         throw new DecodingException(e.toString());
      }

      return output.toByteArray();
   }

   public static byte[] deflate(byte[] data) {
      ByteArrayOutputStream output = new ByteArrayOutputStream();
      DeflaterOutputStream deflater = new DeflaterOutputStream(output);

      try {
         for(int i = 0; i < data.length; ++i) {
            deflater.write(data[i]);
         }
         // finish writes out the data the deflater still holds; without it the returned array
         // would be truncated.
         deflater.finish();
      } catch (IOException e) {
         throw new DecodingException(e.toString());
      }

      return output.toByteArray();
   }

   @Override
    public String getName() {
      return TimeFormat.decode("");
   }

   @Override
    public int getSerializedLength() {
      // 58 = 8 header bytes + 16 digest bytes + eight 4-byte integers + 2 flag bytes; a 10-byte
      // payload gives 68.
      return 58 + this.payload.length;
   }

   @Override
    public int write(int offset, byte[] data, BlockVisitor listener) {
      listener.handle(offset, this.getRecordId(), this);
      ByteConverter.writeShort(data, offset, this.getOptions());
      ByteConverter.writeShort(data, offset + 2, this.getRecordId());
      int remaining = this.getSerializedLength() - 8;
      ByteConverter.writeIntAt(data, offset + 4, remaining);
      int pos = offset + 8;
      System.arraycopy(this.digest, 0, data, pos, 16);
      pos += 16;
      ByteConverter.writeIntAt(data, pos, this.rowBytes);
      pos += 4;
      ByteConverter.writeIntAt(data, pos, this.height);
      pos += 4;
      ByteConverter.writeIntAt(data, pos, this.count);
      pos += 4;
      ByteConverter.writeIntAt(data, pos, this.kindCode);
      pos += 4;
      ByteConverter.writeIntAt(data, pos, this.width);
      pos += 4;
      ByteConverter.writeIntAt(data, pos, this.depth);
      pos += 4;
      ByteConverter.writeIntAt(data, pos, this.tail);
      pos += 4;
      ByteConverter.writeIntAt(data, pos, this.extra);
      pos += 4;
      data[pos++] = this.flagA;
      data[pos++] = this.flagB;
      System.arraycopy(this.payload, 0, data, pos, this.payload.length);
      pos += this.payload.length;
      listener.handle(pos, this.getRecordId(), pos - offset, this);
      return pos - offset;
   }

   public int getTail() {
      return this.tail;
   }

   public void setTail(int tail) {
      this.tail = tail;
   }

   public void setDigest(byte[] digest) {
      this.digest = digest;
   }

   public void setRowBytes(int rowBytes) {
      this.rowBytes = rowBytes;
   }

   public void setHeight(int height) {
      this.height = height;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public void setPayload(byte[] payload) {
      this.payload = payload;
   }

   public void setWidth(int width) {
      this.width = width;
   }

   public void setKindCode(int kindCode) {
      this.kindCode = kindCode;
   }

   public void setDepth(int depth) {
      this.depth = depth;
   }

   public void setExtra(int extra) {
      this.extra = extra;
   }

   public byte[] getPayload() {
      return this.payload;
   }

   public byte[] getDigest() {
      return this.digest;
   }

   public int getRowBytes() {
      return this.rowBytes;
   }

   public int getHeight() {
      return this.height;
   }

   public int getCount() {
      return this.count;
   }

   public int getKindCode() {
      return this.kindCode;
   }

   public int getWidth() {
      return this.width;
   }

   public int getDepth() {
      return this.depth;
   }

   public int getExtra() {
      return this.extra;
   }

   public byte getFlagA() {
      return this.flagA;
   }

   public void setFlagA(byte flagA) {
      this.flagA = flagA;
   }

   public byte getFlagB() {
      return this.flagB;
   }

   public void setFlagB(byte flagB) {
      this.flagB = flagB;
   }

   @Override
    public String toString() {
      // newline holds a system property value and separates the fields in the output.
      String newline = System.getProperty(CollectionUtil.I(""));
      ByteArrayOutputStream dumpOutput = new ByteArrayOutputStream();
      String dump = "";

      // A failure while dumping the payload is shown in place of the dump, so toString still
      // returns text.
      try {
         NumberFormatter.dump(this.payload, 0L, dumpOutput, 0);
         dump = dumpOutput.toString();
      } catch (Exception e) {
         dump = e.toString();
      }

      String text = this.getClass().getName() + TimeFormat.decode("") + newline + CollectionUtil.I("") + NumberFormatter.format(this.getRecordId()) + newline + TimeFormat.decode("") + NumberFormatter.format(this.getOptions()) + newline + CollectionUtil.I("") + NumberFormatter.formatBytes(this.digest) + newline + TimeFormat.decode("") + this.rowBytes + newline + CollectionUtil.I("") + this.height + newline + TimeFormat.decode("") + this.count + newline + CollectionUtil.I("") + this.kindCode + newline + TimeFormat.decode("") + this.width + newline + CollectionUtil.I("") + this.depth + newline + TimeFormat.decode("") + this.tail + newline + CollectionUtil.I("") + this.extra + newline + TimeFormat.decode("") + this.flagA + newline + CollectionUtil.I("") + this.flagB + newline + TimeFormat.decode("") + newline + dump;
      return text;
   }

   @Override
    public int parse(byte[] data, int offset, ByteParser factory) {
      // The value from readHeader is used as the body length after the 8-byte header; the payload
      // gets whatever is left past the 50 fixed body bytes.
      int bytesRemaining = this.readHeader(data, offset);
      int start = offset + 8;
      int pos = 0;
      this.digest = new byte[16];
      System.arraycopy(data, start + pos, this.digest, 0, 16);
      pos += 16;
      this.rowBytes = ByteConverter.readIntAt(data, start + pos);
      pos += 4;
      this.height = ByteConverter.readIntAt(data, start + pos);
      pos += 4;
      this.count = ByteConverter.readIntAt(data, start + pos);
      pos += 4;
      this.kindCode = ByteConverter.readIntAt(data, start + pos);
      pos += 4;
      this.width = ByteConverter.readIntAt(data, start + pos);
      pos += 4;
      this.depth = ByteConverter.readIntAt(data, start + pos);
      pos += 4;
      this.tail = ByteConverter.readIntAt(data, start + pos);
      pos += 4;
      this.extra = ByteConverter.readIntAt(data, start + pos);
      pos += 4;
      this.flagA = data[start + pos];
      ++pos;
      this.flagB = data[start + pos];
      ++pos;
      // Example: a body length of 60 leaves a 10-byte payload, and the method returns 50 + 10 + 8
      // = 68, matching write.
      int payloadLength = bytesRemaining - pos;
      this.payload = new byte[payloadLength];
      System.arraycopy(data, start + pos, this.payload, 0, payloadLength);
      pos += payloadLength;
      return pos + 8;
   }

   public DeflatedRecord() {
   }
}
