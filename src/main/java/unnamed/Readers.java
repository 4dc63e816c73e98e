package unnamed;

/*
 * Static helpers for reading and encoding Operand arrays.
 * The class cannot be instantiated.
 */
public final class Readers {

	private Readers() {
	}

	public static Operand[] read(String v, DataDictionary table, int pos, int maxLen) throws DecodeException3 {
		Registry layout = toLayout(table);
		return FormatReader.read(v, layout, pos, maxLen);
	}

	private static Registry toLayout(DataDictionary table) {
		return TableView.wrap(table);
	}

	public static Operand[] read(String v, DataDictionary table) throws DecodeException3 {
		return read(v, table, 0);
	}

	public static String encode(DataDictionary table, Operand[] ops) {
		Registry layout = TableView.wrap(table);
		return StackEvaluator.evaluateOperations(layout, ops);
	}

	public static Operand[] read(String v, DataDictionary table, int pos) throws DecodeException3 {
		return read(v, table, pos, -1);
	}

   public static String unscramble(Object encoded) {
        int spareMask =  5 << 3;
        String text =(String) encoded;
        encoded=text;
        int length=text.length();
        char chars[] = new char[length];
        int secondMask =  1 << 3 ^ 5;
        int firstMask = (2 ^ 5) << 4 ^ 1 << 1;
        // walks backwards, alternating the two masks starting at the last character
        for(int pos=chars.length-1;pos>=0;)
        {
            chars[pos] =(char)(((String) encoded).charAt(pos) ^ firstMask);
            pos--;
            if(pos < 0) {
				break;
			}
            chars[pos] =(char)(((String) encoded).charAt(pos) ^ secondMask);
            pos--;
        }

        return new String(chars);
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String I(Object s) {
        return (String) s;
    }
}
