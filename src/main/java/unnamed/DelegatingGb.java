/*
 * Holds the GridProvider that subclasses read from, set once by the constructor.
 */
package unnamed;

/**
 * Base of the stages that take their data from the previous stage.
 */
public abstract class DelegatingGb {
    public final GridProvider delegate;

    public DelegatingGb(GridProvider delegate) {
        this.delegate = delegate;
    }
}
