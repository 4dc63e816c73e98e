/*
 * Holds a text string and a byte type code taken from the constants NONE to FIFTH.
 */
package unnamed;

public class Token {

    public static final byte NONE = 0,
            FIRST = 1,
            SECOND = 2,
            THIRD = 3,
            FOURTH = 4,
            FIFTH = 5;

    private String text;

    private byte type;

    public Token(String text, byte type) {
        this.text = text;
        this.type = type;
    }

    /**
     * type keeps its default 0, which equals NONE.
     */
    public Token(String text) {
        this.text = text;
    }

    public byte getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
