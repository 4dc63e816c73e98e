/*
 * Starts unplaced with offset -1 until setOffset is called; getRank returns that offset, and
 * subclasses give their length and write themselves.
 */
package unnamed;

import java.io.IOException;

/**
 * An item of a written file: placed at an offset (its rank), with a length, written in one piece.
 */
public abstract class Ranked {
    private int offset = -1;

    public int getRank() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public abstract int getLength();

    public abstract void write(BitWriter3 out) throws IOException, WrappedException2;
}
