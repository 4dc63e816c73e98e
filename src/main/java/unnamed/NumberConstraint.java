/*
 * Boxes the size into ObjectHolder's value; getValue casts it back to Integer and unboxes it.
 */
package unnamed;

/**
 * A layout constraint giving a size in pixels.
 */
public class NumberConstraint extends ObjectHolder {
    public NumberConstraint(int size) {
        super(Integer.valueOf(size));
    }

    public int getValue() {
        return ((Integer) value).intValue();
    }
}
