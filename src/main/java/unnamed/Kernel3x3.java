/*
 * Gives named access to a 3x3 kernel stored row by row in a nine-element array, so a cell's index
 * is row * 3 + column.
 */
package unnamed;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class Kernel3x3 {

    @Nonnull
    private final int[] values;

    @Nonnegative
    public int bottomMiddle() {
        // Row 2, column 1: 2 * 3 + 1 = 7.
        return this.values[7];
    }

    @Nonnegative
    public int bottomLeft() {
        return this.values[6];
    }

    @Nonnegative
    public int middleRight() {
        return this.values[5];
    }

    public Kernel3x3(@Nonnull final int[] values) {
        // Keeps the caller's array reference, so later changes to that array show through.
        this.values = values;
    }

    @Nonnegative
    public int topRight() {
        return this.values[2];
    }

    @Nonnegative
    public int bottomRight() {
        return this.values[8];
    }

    @Nonnegative
    public int topMiddle() {
        return this.values[1];
    }
}
