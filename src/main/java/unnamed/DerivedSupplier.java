package unnamed;

/** Function that also exposes an underlying function. */
public interface DerivedSupplier
    extends VectorFunction2 {
    /** Returns the underlying function. */
    VectorFunction2 getDelegate();
}
