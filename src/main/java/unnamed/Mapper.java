/*
 * A single abstract method, so a lambda can implement it.
 */
package unnamed;

/**
 * A step of a chain of checks: maps a value to the result of the next step, describing a mismatch.
 */
public interface Mapper<I, O> {
   OptionalValue<O> apply(I value, Description mismatch);
}
