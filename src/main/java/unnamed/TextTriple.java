/*
 * An immutable holder of two strings and a count. A static helper builds a string by XOR-ing each
 * character with one of two keys, alternating backward from the last character.
 */
package unnamed;

public class TextTriple{
	public final String first;
	public final String second;
	public final int count;

	public static String decodeText(Object par0){
		int j = (2 ^ 5) << 4 ^ 5;
		String s = (String) par0;
		int l = s.length();
		char[] ac = new char[l];
		int i1 = 3 << 3 ^ 2;
		int j1 = 4 << 4 ^ (3 << 2 ^ 3);

		// The last character uses j1, the one before it i1, and so on. An odd length stops after a
		// j1 step, and empty input gives an empty string.
		for (int k1 = l - 1;; --k1){
			if (k1 < 0){
				break;
			}

			ac[k1] = (char)(s.charAt(k1) ^ j1);

			if (--k1 < 0){
				break;
			}

			ac[k1] = (char)(s.charAt(k1) ^ i1);
		}

		return new String(ac);
	}

	public TextTriple(String par1, String par2, int par3){
		this.first = par1;
		this.second = par2;
		this.count = par3;
	}
}
