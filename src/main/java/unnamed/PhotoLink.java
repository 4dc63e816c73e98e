/*
 * Wraps one Double, possibly null, fixed at construction and read back through getValue.
 */
package unnamed;

/**
 * A value linked to a photo; the deflicker's offset from the smoothed curve (ValueOffset) is one.
 */
public class PhotoLink {
    private final Double value;

    public PhotoLink(Double value) {
        this.value = value;
    }

    public Double getValue() {
        return value;
    }
}
