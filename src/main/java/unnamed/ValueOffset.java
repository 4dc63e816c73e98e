/*
 * Passes a double value unchanged to the PhotoLink constructor.
 */
package unnamed;

// Offset of a photo's measured value from its smoothed curve: the link RowAdjuster reads.
public class ValueOffset extends PhotoLink {

    public ValueOffset(double value) {
        super(value);
    }
}
