/*
 * Abstract test that subclasses implement to accept or reject an int.
 */
package unnamed;

/**
 * A test on an int value.
 */
public abstract class IntPredicate {
    public abstract boolean test(int value);
}
