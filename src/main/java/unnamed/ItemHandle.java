/*
 * Pairs a character of a pattern with its index, both fixed at construction.
 */
package unnamed;

/**
 * A character of a pattern and its position in it.
 */
public class ItemHandle {
    public final char symbol;
    public final int index;

    public ItemHandle(char symbol, int index) {
        this.symbol = symbol;
        this.index = index;
    }
}
