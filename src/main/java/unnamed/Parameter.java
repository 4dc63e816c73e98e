/*
 * A double value that an estimator reads with getValue and overwrites with setValue.
 */
package unnamed;

/**
 * A parameter of an estimation problem, whose value an estimator adjusts.
 */
public interface Parameter {
    double getValue();

    void setValue(double value);
}
