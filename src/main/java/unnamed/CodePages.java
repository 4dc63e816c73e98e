package unnamed;

/**
 * Windows code page identifiers.
 */
public class CodePages {

	public final static int CODE_PAGE_10029 = 10029; // Central Europe - Macintosh
	public final static int CODE_PAGE_1252 = 1252; // Western Europe
	public final static int CODE_PAGE_37 = 37; // IBM / EBCDIC - word
	public final static int CODE_PAGE_51932 = 51932; // Japan - EUC
	public final static int CODE_PAGE_10017 = 10017; // Ukraine - Macintosh
	public final static int CODE_PAGE_28594 = 28594; // Baltic
	public final static int CODE_PAGE_28593 = 28593; // Latin 3; I-3
	public final static int CODE_PAGE_51949 = 51949; // Korea - EUC
	public final static int CODE_PAGE_54936 = 54936; // Simplified Chinese
	public final static int CODE_PAGE_10000 = 10000; // Western Europe - Macintosh
	public final static int CODE_PAGE_949 = 949; // Korea
	public final static int CODE_PAGE_50220 = 50220; // Japan - JIS, with halfwidth kana
	public final static int CODE_PAGE_1200 = 1200; // unicode
	public final static int CODE_PAGE_1361 = 1361; // Korea - Johab
	public final static int CODE_PAGE_28599 = 28599; // Turkish
	public final static int CODE_PAGE_1256 = 1256; // Arabic
	public final static int CODE_PAGE_28592 = 28592; // Latin 2; I-2
	public final static int CODE_PAGE_1255 = 1255; // Hebrew
	public final static int CODE_PAGE_28596 = 28596; // Arabic
	public final static int CODE_PAGE_28595 = 28595; // Cyrillic
	public final static int CODE_PAGE_10002 = 10002; // China - Big5; Traditional Chinese - Macintosh
	public final static int CODE_PAGE_936 = 936; // Simplified Chinese
	public final static int CODE_PAGE_10079 = 10079; // Iceland - Macintosh
	public final static int CODE_PAGE_28598 = 28598; // Hebrew
	public final static int CODE_PAGE_20127 = 20127; // 7-bit ASCII
	public final static int CODE_PAGE_65000 = 65000; // unicode UTF-7
	public final static int CODE_PAGE_10004 = 10004; // Arabic - Macintosh
	public final static int CODE_PAGE_10003 = 10003; // Korea - Macintosh
	public final static int CODE_PAGE_65001 = 65001; // unicode (UTF-8)
	public final static int CODE_PAGE_1258 = 1258; // Vietnam
	public final static int CODE_PAGE_28597 = 28597; // Greek
	public final static int CODE_PAGE_10082 = 10082; // Croatia - Macintosh
	public final static int CODE_PAGE_50221 = 50221; // Japan - JIS, no halfwidth kana
	public final static int CODE_PAGE_1250 = 1250; // Central Europe
	public final static int CODE_PAGE_28591 = 28591; // Latin 1; Western Europe, ISO, English
	public final static int CODE_PAGE_10081 = 10081; // Turkey - Macintosh
	public final static int CODE_PAGE_20866 = 20866; // Russia - KOI8R
	public final static int CODE_PAGE_10001 = 10001; // Japan - Macintosh
	public final static int CODE_PAGE_10005 = 10005; // Hebrew - Macintosh
	public final static int CODE_PAGE_50222 = 50222; //Japan - JIS, with x0201 kana
	public final static int CODE_PAGE_932 = 932; // Japan - Shift-JIS
	public final static int CODE_PAGE_1251 = 1251; // Cyrillic
	public final static int CODE_PAGE_1200_ALT = 1200; // unicode
	public final static int CODE_PAGE_1257 = 1257; // Baltic
	public final static int CODE_PAGE_10008 = 10008; // China - Simplified Chinese - Macintosh
	public final static int CODE_PAGE_10021 = 10021; // Thailand - Macintosh
	public final static int CODE_PAGE_50225 = 50225; //Korea
	public final static int CODE_PAGE_1254 = 1254; // Turkish
	public final static int CODE_PAGE_10010 = 10010; // Romania - Macintosh
	public final static int CODE_PAGE_52936 = 52936; // China
	public final static int CODE_PAGE_10006 = 10006; // Greek - Macintosh
	public final static int CODE_PAGE_1253 = 1253; // Greek
	public final static int CODE_PAGE_1201 = 1201;// unicode; Big endian
	public final static int CODE_PAGE_10007 = 10007; // Russia - Macintosh

	/**
	 * XORs the characters from the last one backwards, alternating between
	 * two keys.
	 */
	public static String unscramble(Object value) {
		int unusedKey = 1 << 3 ^ 2;
		String input = (String) value;
		int length = input.length();
		char[] result = new char[length];
		int evenKey = 2 << 3 ^ 5;
		int oddKey = (3 ^ 5) << 4 ^ 5 << 1;
		int j = length - 1;
		while (j >= 0) {
			result[j] = (char) (input.charAt(j) ^ oddKey);
			j--;
			if (j < 0) {
				break;
			}
			result[j] = (char) (input.charAt(j) ^ evenKey);
			j--;
		}
		return new String(result);
	}
}
