/*
 * Converts between bytes and hexadecimal text, two digits per byte, high nibble first. Static
 * helpers do the raw mapping: toHexChars uses a lowercase or uppercase digit table, and
 * fromHexChars parses digit pairs. Instance methods accept String, char[] or byte[] and use the
 * stored charset name to move between text and bytes, rethrowing charset and type failures as
 * codec exceptions.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class HexCodec
  implements ByteCodec, Codec
{
  private static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
  private static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();
  public static final String EMPTY = "";
  private final String charsetName;

  public byte[] transformBytes(byte[] input)
    throws CodecException
  {
    try
    {
      // Input bytes are first read as text in the stored charset, so that charset must be
      // supported by the JVM.
      return fromHexChars(new String(input, getCharsetName()).toCharArray());
    }
    catch (UnsupportedEncodingException e)
    {
      throw new CodecException(e.getMessage(), e);
    }
  }

  public byte[] encodeBytes(byte[] object)
  {
    return StringDecoder2.toBytes(toHexString(object), getCharsetName());
  }

  public HexCodec(String charsetName) {
    this.charsetName = charsetName;
  }

  public static char[] toHexChars(byte[] byteArray, char[] toDigits)
  {
    int l = byteArray.length;
    char[] out = new char[l << 1];
    int i = 0;
    int j = 0;
    while (i < l) {
      // Masking before the unsigned shift keeps sign bits out. Byte 0xA5 (-91) gives 0xA0 >>> 4 =
      // 10, then 5, so "a5" with the lowercase table.
      out[(j++)] = toDigits[((0xF0 & byteArray[i]) >>> 4)];
      out[(j++)] = toDigits[(0xF & byteArray[i])];

      i++;
    }

    return out;
  }

  public Object encodeObject(Object obj) throws DecoderException
  {
    try
    {
      // Strings are encoded with the charset first. Any other non-byte[] input fails the cast and
      // becomes a DecoderException. Output is lowercase.
      return toHexCharArray(obj instanceof String ? ((String)obj).getBytes(getCharsetName()) : (byte[])obj);
    }
    catch (ClassCastException e)
    {
      throw new DecoderException(e.getMessage(), e);
    }
    catch (UnsupportedEncodingException e) {
      throw new DecoderException(e.getMessage(), e);
    }
  }

  public HexCodec()
  {
    this.charsetName = "";
  }

  public static int digitValue(char c, int index) throws CodecException {
    // Character.digit accepts both cases, so 'A' and 'a' both give 10.
    int digit = Character.digit(c, 16);
    if (digit == -1) {
      throw new CodecException(LogMessages2.decode("") + c + 
        CodecUtil2.unscramble("") + index);
    }
    return digit;
  }

  public String getCharsetName() {
    return this.charsetName;
  }

  @Override
  public String toString() {
    return super.toString() + LogMessages2.decode("") + this.charsetName + CodecUtil2.unscramble("");
  }

  public static char[] toHexCharArray(byte[] byteArray)
  {
    return toHexCharsCase(byteArray, true);
  }

  public Object transform(Object object) throws CodecException
  {
    try
    {
      return fromHexChars(object instanceof String ? ((String)object).toCharArray() : (char[])object);
    }
    catch (ClassCastException e) {
      throw new CodecException(e.getMessage(), e);
    }
  }

  public static byte[] fromHexChars(char[] hexChars) throws CodecException {
    int l = hexChars.length;
    if ((l & 0x1) != 0) {
      throw new CodecException(LogMessages2.decode(""));
    }
    byte[] out = new byte[l >> 1];

    int i = 0;
    // j also advances inside the body, so each pass consumes two characters. "a5" gives (10 << 4)
    // | 5 = 0xA5, stored as byte -91, and empty input yields an empty array.
    for (int j = 0; j < l; j++) {
      int f = digitValue(hexChars[j], j) << 4;
      f |= digitValue(hexChars[(++j)], j);
      out[i] = (byte)(f & 0xFF);
      i++;
    }

    return out;
  }

  public static String toHexString(byte[] byteArray) {
    return new String(toHexCharArray(byteArray));
  }

  public static char[] toHexCharsCase(byte[] byteArray, boolean toLowerCase)
  {
    return toHexChars(byteArray, toLowerCase ? HEX_LOWER : HEX_UPPER);
  }
}
