/*
 * Chunk whose write method reads three values from the given bytes with ByteReader2, discards the
 * first two and prints the chunk name with the third in hexadecimal to standard output.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Chunk that reads three values from its data and prints the last one
 * in hex.
 */
public final class HexValuePrinter
  extends NamedChunk
{
  public HexValuePrinter(
    final String name,
    final int length
  )
  {
    super(name, length);
  }

  public void write(
      String name, byte[] value
  )
      throws MetadataException2, IOException
  {
    final ByteReader2
      bis = new ByteReader2(
        new ByteArrayInputStream(value), 77
      );

    // These two reads only advance past their fields; their results are not kept.
    bis.readValue(
        FieldNames.decode(""),
        FieldTypes.decode("")
      );
    bis.readValue(
        FieldNames.decode(""), FieldTypes.decode("")
      );
    int
      hexValue = bis.readValue(
        FieldNames.decode(""), FieldTypes.decode("")
      );

    // Integer.toHexString gives unsigned, unpadded hex, so -1 prints as ffffffff and 10 as a.
    System.out.println(new StringBuffer().append(name)
      .append(FieldNames.decode(""))
      .append(Integer.toHexString(hexValue))
      .append(FieldTypes.decode(""))
      .append(new String(new byte[] {}))
      .append(FieldNames.decode("")).toString());

    return;
  }
}
