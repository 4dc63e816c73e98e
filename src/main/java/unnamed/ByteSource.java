package unnamed;

public
abstract
class ByteSource
{
public abstract int readByte ();

public abstract int peek (int offset);

public abstract int readBytes (int bytesRequested) throws WrappedException2;

/**
 * Decodes a string by XOR-ing its characters, from the last one on,
 * alternately with two keys.
 */
public static String decodeString (final Object encoded)
{
	final String text = (String)encoded;
	final int length = text.length();
	final char[] chars = new char[length];
	final int secondKey = (3 ^ 5) << 4 ^ 5;
	final int firstKey = 3 << 3 ^ 1;
	int index = length - 1;
	while (index >= 0)
	{
		chars[index] = (char)(text.charAt(index) ^ firstKey);
		index--;
		if (index < 0)
		{
			break;
		}
		chars[index] = (char)(text.charAt(index) ^ secondKey);
		index--;
	}
	return new String(chars);
}

public void reset ()
{
}
}
