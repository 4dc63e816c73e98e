package unnamed;

/**
 * Abstract base class for binary operators on double values.
 */
@Deprecated
public abstract class DoubleOperator implements BinaryDoubleFunction4 {

    /**
     * <p>Simple constructor.</p>
     */
    public DoubleOperator() {
        super();
    }

    public static final DoubleOperator IDENTITY = new AddOperation();
    /** OPERATOR_PRIMARY operator for double values. */
    public static final DoubleOperator OPERATOR_PRIMARY = new SubtractOperator();
    /** OPERATOR_SECONDARY operator for double values. */
    public static final DoubleOperator OPERATOR_SECONDARY = new MultiplyOperator();
    /** OPERATOR_TERTIARY operator for double values. */
    public static final DoubleOperator OPERATOR_TERTIARY = new DivisionOperator();
    /** OPERATOR_QUATERNARY operator for double values. */
    public static final DoubleOperator OPERATOR_QUATERNARY = new BinaryDoubleFunction();
    /** OPERATOR_QUINARY operator for double values. */
    public static final DoubleOperator OPERATOR_QUINARY = new BinaryDoubleFunction2();

    /**
     * Computes the value of the operator applied to two
     * double values.
     */
    public abstract double apply(double a, double b)
        throws TooManyEvaluationsException;

    /**
     * Binds the operator to the given value.
     *
     * @param a Value to bind.
     * @return Univariate function with the value bound.
     */
    public MathFunction withLeftScalar(final double a) {
        return new BoundFunction(this, a);
    }

    /**
     * Binds the operator to the given value.
     *
     * @param b Value to bind.
     * @return Univariate function with the value bound.
     */
    public MathFunction withRightScalar(final double b) {
        return new RightBoundFunction(this, b);
    }
}
