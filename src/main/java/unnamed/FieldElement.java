package unnamed;

/**
 * An element of a field: the entries of the field matrices and vectors.
 */
public interface FieldElement<T> {
}
