/*
 * Stores the part as a Float in the inherited value, and getFloat casts it back; the 0-to-1 range
 * is not checked.
 */
package unnamed;

/**
 * A layout constraint giving a part (0 to 1) of the space left.
 */
public class FloatValue extends ObjectHolder {
    public FloatValue(float part) {
        super(Float.valueOf(part));
    }

    public float getFloat() {
        return ((Float) value).floatValue();
    }
}
