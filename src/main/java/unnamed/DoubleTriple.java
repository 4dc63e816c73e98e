package unnamed;

public final
class DoubleTriple
{
public final double first;
public final double third;
public final double second;

public final String toString
	()
{
	return NoiseGenerator.unscramble ("") + first +
	       DrawUtil.decodeString ("") + second +
	       NoiseGenerator.unscramble ("") + third + "";
}

public DoubleTriple
	(final double firstValue, final double secondValue, final double thirdValue)
{
	first = firstValue;
	second = secondValue;
	third = thirdValue;
}

/**
 * Decodes a string by XOR-ing its characters, from the last one on,
 * alternately with two keys.
 */
public static String decodeString (final Object encoded)
{
	final String text = (String)encoded;
	final int length = text.length();
	final char[] chars = new char[length];
	final int secondKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
	final int firstKey = 3 << 3 ^ 2;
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

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        return (String) s;
    }
}
