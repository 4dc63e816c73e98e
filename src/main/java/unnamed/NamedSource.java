package unnamed;

/**
 * Holds the owner, kind and name of a source, which are set only in the constructor, and provides
 * a static character-XOR string transform.
 */
public class NamedSource {
    private String name;
    private SourceKind type;
    private SourceOwner owner;

    public NamedSource(SourceOwner owner, SourceKind type, String name) {
        this.owner = owner;
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public SourceKind getType() {
        return type;
    }

    public SourceOwner getOwner() {
        return owner;
    }

    // XORs the characters from the end, alternating between two keys
    public static String xorChars(Object encoded) {
        int seed = 5 << 4 ^ 1 << 1;
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        int evenKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 1);
        int cursor;
        int index = cursor = length - 1;
        int oddKey = 2;
        for (; index >= 0; index = cursor) {
            int position = cursor;
            char current = ((String) encoded).charAt(position);
            cursor--;
            chars[position] = (char) (current ^ oddKey);
            // Stops once the first character has been written, which ends the loop for odd
            // lengths.
            if (cursor < 0) {
                break;
            }
            int nextPosition = cursor;
            cursor--;
            chars[nextPosition] = (char) (((String) encoded).charAt(nextPosition) ^ evenKey);
        }
        return new String(chars);
    }
}
