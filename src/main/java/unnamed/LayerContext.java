package unnamed;

/**
 * Where a shape is anchored in its drawing.
 */
public abstract class LayerContext {
    /** Whether the shape is flipped horizontally. */
    public abstract boolean isCompressed();

    /** Whether the shape is flipped vertically. */
    public abstract boolean isLong();
}
