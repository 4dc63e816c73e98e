/*
 * Holds four public integer margins and gives them a labelled toString, plus a string decoding
 * helper.
 */
package unnamed;

public abstract class Margins2 {

    public static String decodeString(Object encoded) {
        int i = (2 ^ 5) << 4 ^ 2 << 1;
		String sn = (String) encoded;
		encoded = sn;
		int l = ((String) encoded).length();
		char[] chars = new char[l];
		int k = (5 << 4 ^ (2 ^ 5));
		// Walks back from the string's end in pairs, using one constant for the later character of
		// each pair and another for the earlier.
		for (int i1 = l - 1; i1 >= 0; i1--) {
			chars[i1] = (char) (((String) encoded).charAt(i1) ^ k);
			if (--i1 < 0) {
				break;
			}
			chars[i1] = (char) (((String) encoded).charAt(i1) ^ i);
		}
		return new String(chars);
    }

    public int top;
    public int bottom;
    public int right;
    public int left;

    public Margins2(int a, int b, int c, int d) {
		// Arguments run top, right, bottom, left, not in the declaration order of the fields.
		top = a;
		right = b;
		bottom = c;
		left = d;
	}

    public Margins2() {

    }

    @Override
	public String toString() {
		return new StringBuffer().append(ScrambledStrings.unscrambleString("")).
				append(top).
				append(CipheredStrings.decipherText("")).
				append(right).
				append(ScrambledStrings.unscrambleString("")).
				append(bottom).
				append(CipheredStrings.decipherText("")).
				append(left).
				toString();
	}
}
