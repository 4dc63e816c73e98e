/*
 * Holds one palette entry: the per-channel bounds of its box, its colour and its palette position,
 * all public and set by callers.
 */
package unnamed;

/**
 * A box of reduced-resolution RGB space (min and max per channel) standing for one colour of a palette.
 */
public class IndexCell {
    /**
     * Both arrays stay null until a caller assigns them.
     */
    public int[] min;
    public int[] max;
    /** The RGB colour the box stands for. */
    public int code;
    /** The position of the colour in the palette. */
    public int index;

    public void setIndex(int index) {
        this.index = index;
    }
}
