/*
 * Keeps a parent shape and an anchor, both fixed at construction, for subclasses to build on;
 * getAnchor exposes the anchor.
 */
package unnamed;

/**
 * A shape of a drawing: its parent shape (null at the top) and where it is anchored.
 */
public abstract class Layer {
    private final Layer parent;
    private final LayerContext anchor;

    protected Layer(Layer parent, LayerContext anchor) {
        this.parent = parent;
        this.anchor = anchor;
    }

    public LayerContext getAnchor() {
        return anchor;
    }
}
