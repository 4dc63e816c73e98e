/*
 * Defines int codes 0 to 19 for the parser's node kinds and a name array of the same size. Because
 * the codes are dense from 0, each is an index into Fun, so adding a kind needs both a new
 * constant and a larger array.
 */
package unnamed;

import java.util.Arrays;

/**
 * The kinds of node the expression parser builds, and their names (Fun, indexed by kind).
 */
public final class RDConstants {
    public static final int COMPOSITE = 0;
    public static final int LITERAL = 1;
    public static final int EXPRESSION = 2;
    public static final int PARENTHESIS = 3;
    public static final int CHOICE = 4;
    public static final int OR = 5;
    public static final int AND = 6;
    public static final int LESS = 7;
    public static final int LESS_EQUAL = 8;
    public static final int GREATER_EQUAL = 9;
    public static final int PLUS = 10;
    public static final int MULTIPLY = 11;
    public static final int NEGATIVE = 12;
    public static final int EMPTY = 13;
    public static final int VALUE = 14;
    public static final int IDENTIFIER = 15;
    public static final int FUNCTION = 16;
    public static final int NUMBER = 17;
    public static final int STRING = 18;
    public static final int TRUE = 19;

    // the kinds' names are hidden text: they stay empty
    public static final String[] Fun = new String[20];

    static {
        // Without the fill every entry would be null.
        Arrays.fill(Fun, "");
    }

    private RDConstants() {
    }
}
