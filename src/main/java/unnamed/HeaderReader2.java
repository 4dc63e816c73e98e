/*
 * Reads a fixed-layout header in stream order: a 48-byte name, 16 raw bytes, a 4-byte tag, 16 more
 * raw bytes and sixteen consecutive ints. When the int at offset 92 is positive, it then parses a
 * FontTableInfo sub-block. Getters expose the stored values, and two of them combine values into a
 * derived offset and length.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

// Field names give the byte offset of each value from the start of the header.
public class HeaderReader2
{
	private String name;
	private byte[] bytesAt48 = new byte[16];

	private String tagAt64;

	private int intAt92;
	private int intAt140;
	private int intAt104;
	private int intAt108;
	private int intAt84;
	private int intAt100;
	private int intAt88;
	private byte[] bytesAt68 = new byte[16];
	private int intAt116;
	private int intAt112;
	private int intAt124;
	private int intAt128;
	private int intAt136;
	private int intAt132;
	private int intAt120;
	private int intAt96;
	private int intAt144;
	private FontTableInfo subBlock;

	public void read(ImageReaderStream in, int start, ByteOrder byteOrder) throws IOException
	{
		byte[] nameBytes = new byte[48];
		in.readFully(nameBytes);
		// The name keeps all 48 bytes, including any trailing padding, and is decoded with the
		// platform default charset.
		name = new String(nameBytes);

		in.readFully(bytesAt48);

		byte[] tagBytes = new byte[4];
		in.readFully(tagBytes);
		tagAt64 = new String(tagBytes);

		in.readFully(bytesAt68);

		// The ints are read in offset order, from 84 to 144, four bytes apart. Reordering these
		// calls would shift every value into the wrong field.
		intAt84 = in.readInt();
		intAt88 = in.readInt();
		intAt92 = in.readInt();
		intAt96 = in.readInt();
		intAt100 = in.readInt();
		intAt104 = in.readInt();
		intAt108 = in.readInt();
		intAt112 = in.readInt();
		intAt116 = in.readInt();
		intAt120 = in.readInt();
		intAt124 = in.readInt();
		intAt128 = in.readInt();
		intAt132 = in.readInt();
		intAt136 = in.readInt();
		intAt140 = in.readInt();
		intAt144 = in.readInt();

		// The sub-block reader is given positions measured from the stream start, so the stream is
		// rewound to 0 first. The saved position is restored afterwards, which leaves the caller
		// at the byte after the header.
		if (intAt92 > 0)
		{
			subBlock = new FontTableInfo();
			long savepos = in.getStreamPosition();
			in.seek(0);
			subBlock.read(in, intAt92, intAt96);
			in.seek(savepos);
		}
	}

	public int getDataOffset()
	{
		// Adds 12 to the int at offset 84; for example, 500 gives 512.
		return getIntAt84() + 12;
	}

	/** Where the sensor data starts, from the TIFF structure the stream reads from. */
	public int getLength()
	{
		// Subtracts getDataOffset from the int at offset 100. With 500 at offset 84 and 10000 at
		// offset 100, the result is 10000 - 512 = 9488.
		return intAt100 - getDataOffset();
	}

	/** Bytes of sensor data. */
	public int getFlags()
	{
		return intAt104;
	}

	public String getName()
	{
		return name;
	}

	public byte[] getBytesAt48()
	{
		// Returns the stored array itself, not a copy, so a caller's changes show up in this
		// reader.
		return bytesAt48;
	}

	public String getTagAt64()
	{
		return tagAt64;
	}

	public byte[] getBytesAt68()
	{
		return bytesAt68;
	}

	public int getIntAt84()
	{
		return intAt84;
	}

	public int getIntAt88()
	{
		return intAt88;
	}

	public int getIntAt92()
	{
		return intAt92;
	}

	public int getIntAt96()
	{
		return intAt96;
	}

	public int getIntAt100()
	{
		return intAt100;
	}

	public int getIntAt104()
	{
		return intAt104;
	}

	public int getIntAt108()
	{
		return intAt108;
	}

	public int getIntAt112()
	{
		return intAt112;
	}

	public int getIntAt140()
	{
		return intAt140;
	}

	public int getIntAt136()
	{
		return intAt136;
	}

	public int getIntAt116()
	{
		return intAt116;
	}

	public int getIntAt120()
	{
		return intAt120;
	}

	public int getIntAt124()
	{
		return intAt124;
	}

	public int getIntAt128()
	{
		return intAt128;
	}

	public FontTableInfo getSubBlock()
	{
		// Null unless read found a positive value at offset 92.
		return subBlock;
	}

	public int getIntAt144()
	{
		return intAt144;
	}

	public int getIntAt132()
	{
		return intAt132;
	}

	
}
