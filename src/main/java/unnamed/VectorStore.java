package unnamed;

/**
 * Visits the entries of a field matrix without changing them.
 */
public interface VectorStore<T extends FieldElement<T>> {
}
