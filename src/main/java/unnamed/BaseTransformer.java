/*
 * One method that turns any input into its encoded form and may throw SolverException.
 */
package unnamed;

/**
 * Turns an object into its encoded form.
 */
public interface BaseTransformer {
    Object encodeObject(Object input) throws SolverException;
}
