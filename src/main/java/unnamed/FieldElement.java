/*
 * Each arithmetic method combines this element with a and returns a T; getField gives the
 * Producer.
 */
package unnamed;

/**
 * An element of a field: the entries of the field matrices and vectors.
 */
public interface FieldElement<T> {
    Producer<T> getField();

    T add(T a);

    T subtract(T a);

    T multiply(T a);

    T divide(T a);
}
