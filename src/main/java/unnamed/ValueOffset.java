package unnamed;

// Offset of a photo's measured value from its stored reference.
public class ValueOffset {

    public final double value;

    public ValueOffset(double value) {
        this.value = value;
    }
}
