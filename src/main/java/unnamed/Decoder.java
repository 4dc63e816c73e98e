/*
 * Selects and drives a family of byte decoders: forType maps a numeric type code to a concrete
 * decoder, and decode or decodeOptional call the subclass's decodeWithFlag with the flag set to
 * true or false. It also holds two static helpers, one that scans for zero pairs and one that
 * checks for Latin-1 text.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public abstract class Decoder implements ColorLimits
{
	public static final int TYPE_1 = 1;
	public static final int TYPE_5 = 5;
	public static final int TYPE_NONE = -1;
	public static final int TYPE_0 = 0;
	public static final int TYPE_3 = 3;
	public static final int TYPE_2 = 2;
	public static final int TYPE_4 = 4;
	
	public Decoder(DecoderHints hints)
	{
		this();
	}
	
	public abstract int decodeWithFlag(byte[] data, int offset, boolean full) throws Utf8FormatException;
	
	/**
	 * Codes 1 and 2 share one decoder, and codes 3 and 4 share SizedValue2 with different
	 * arguments; any other code, including TYPE_NONE, throws.
	 */
	public static Decoder forType(int type) throws Utf8FormatException
	{
		switch (type)
		{
			case 0:
				PlainDecoder itd = new PlainDecoder(null);
				return itd;
			case 1:
			case 2:
				UnicodeBomDecoder ud = new UnicodeBomDecoder();
				return ud;
			case 3:
				SizedValue2 lmd = new SizedValue2(77);
				return lmd;
			case 4:
				SizedValue2 bmd = new SizedValue2(73);
				return bmd;
			case 5:
				Utf8Validator idd = new Utf8Validator(null);
				return idd;
		}
		throw new Utf8FormatException(new StringBuffer().append(IntHashMap.xorReverse("")).append(type).toString());
	}
	
	/**
	 * Steps in pairs from startPos, so only pairs aligned to startPos are tested: for {0x41,0,0,0}
	 * from 0 it checks offsets 0 and 2 and returns 2, never the zero pair at 1. It returns -1 when
	 * no pair is found.
	 */
	private static int findDoubleZero(byte[] data, int startPos)
	{
		int maxOffset = data.length - 1;
		for (int offset = startPos; offset < maxOffset; offset += 2)
		{
			int char1 = 255 & data[offset];
			int char2 = 255 & data[(offset + 1)];
			if ((char1 == 0) && (char2 == 0))
				return offset;
		}
		return -1;
	}
	
	/**
	 * A round trip through ISO-8859-1 replaces unmappable characters, so the two strings compare
	 * equal only when every character fits in Latin-1.
	 */
	public static final boolean isLatin1(String text)
	{
		try
		{
			String tempString = new String(text.getBytes("ISO-8859-1"), "ISO-8859-1");
			return text.equals(tempString);
		}
		catch (UnsupportedEncodingException ex)
		{
			// Every Java platform must support ISO-8859-1, so this branch is not expected to run.
			throw new RuntimeException(ELResolverBase.decodeString(""), ex);
		}
	}
	
	public final int decodeOptional(byte[] data, int segmentNumber) throws Utf8FormatException
	{
		return decodeWithFlag(data, segmentNumber, false);
	}
	
	public final int decode(byte[] data, int segmentNumber) throws Utf8FormatException
	{
		return decodeWithFlag(data, segmentNumber, true);
	}
	
	/**
	 * Because it is private, this constructor is reachable only through the public one, which
	 * subclasses must call.
	 */
	private Decoder() {}
}
