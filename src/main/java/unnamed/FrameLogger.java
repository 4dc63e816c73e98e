/*
 * Prints a named data chunk to standard output: it reads two values through a ByteReader2, then
 * prints the name, a separator and the bytes from offset 8 onward as text.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class FrameLogger extends NamedChunk
{
	public void write(String name, byte[] data) throws MetadataException2, IOException
	{
		ByteReader2 bp2 = new ByteReader2(new ByteArrayInputStream(data), 77);
		bp2.readValue(MemberLookup.decodeString(""), MapUtil.decodeString(""));
		bp2.readValue(MemberLookup.decodeString(""), MapUtil.decodeString(""));
		// Uses the platform default charset; data shorter than 8 bytes gives a negative length and
		// an IndexOutOfBoundsException.
		String text = new String(data, 8, data.length - 8);
		System.out.println(name + MemberLookup.decodeString("") + text + "");
	}
	
	public FrameLogger(String header, int dataType)
	{
		super(header, dataType);
	}
}
