package unnamed;

/**
 * An interface representing a ternary real function.
 */
public interface TernaryFunction {

    /** 
     * Compute the value of the function.
     *
     * @param x first argument
     * @param y second argument
     * @param z third argument
     * @return function value
     */
    double evaluate(double x, double y, double z) throws TooManyEvaluationsException;

}
