/*
 * Holds just one public, mutable ObjectiveFunction field and has no behaviour of its own.
 */
package unnamed;

/**
 * The line search of a direction-set optimizer: the objective it searches along.
 */
public class Model {
    public ObjectiveFunction parameters;
}
