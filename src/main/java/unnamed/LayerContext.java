package unnamed;

/**
 * Where a shape is anchored in its drawing.
 */
public abstract class LayerContext {
}
