package unnamed;

public class LayoutNode {
	public static final LayoutNode create(int type) {
		switch (type) {
		default :
			return new LayoutNode();
		}
	}	
	
	public int kind;
	public int beginLine;
	public int beginColumn;
	public int endLine;
	public int endColumn;
	public LayoutNode next;
	public LayoutNode child;
	public String image;
	@Override
	public String toString(){return image;}
	// Decodes a string by XOR-ing its characters from the end with two alternating keys.
	public static String decodeString(Object encoded) {int unusedKey = (2 ^ 5) << 4 ^ 2 << 1; String text = (String) encoded ; encoded = text; int length = text.length(); char[] chars = new char[length]; int secondKey = 1 << 3 ^ 4, index, next = index = length - 1; int firstKey = (3 ^ 5) << 3 ^ (2 ^ 5); while (next >= 0) {int pos = index; char ch = ((String ) encoded).charAt(pos); index--; chars[pos] = (char) (ch ^ firstKey); if (index < 0) break; int prev = index; index--; chars[prev] = (char) (((String ) encoded).charAt(prev) ^ secondKey);next = index;} return new String (chars);}

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        return (String) s;
    }
}
