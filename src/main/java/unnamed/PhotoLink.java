package unnamed;

/**
 * A value a photo takes over from its XMP source.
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
