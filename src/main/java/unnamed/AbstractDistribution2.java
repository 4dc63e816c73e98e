package unnamed;

/**
 * Base class that hands its matrix computations to a {@link MatrixDelegate}.
 */
public abstract class AbstractDistribution2 extends OdeFunction {

    /** Delegate for the matrix computations. */
    private final MatrixDelegate delegate;

    /**
     * Build a new instance.
     *
     * @param name name of the differential equations set
     * @param dimension dimension of the primary problem
     * @param order order of the differential equations set
     * @param t0 initial time
     * @param primary0 initial primary state value
     * @param primary1 initial primaryDot state value
     * @param primary2 initial primaryDotDot state value
     */
    public AbstractDistribution2(final String name,
                                      final int dimension, final int order,
                                      final double t0,
                                      final double primary0, final double primary1, final double primary2)
            throws IllegalArgumentException {
        super(name, dimension, order, t0, primary0, primary1, primary2);
        delegate = MatrixDelegate.create(dimension);
    }

    /**
     * Build a new instance.
     *
     * @param name name of the differential equations set
     * @param dimension dimension of the primary problem
     * @param order order of the differential equations set
     * @param t0 initial time
     * @param primary0 initial primary state value
     * @param primary1 initial primaryDot state vector
     * @param primary2 initial primaryDotDot state vector
     */
    public AbstractDistribution2(final String name,
                                      final int dimension, final int order,
                                      final double t0,
                                      final double primary0, final double[] primary1, final double[] primary2)
            throws IllegalArgumentException {
        super(name, dimension, order, t0, primary0, primary1, primary2);
        delegate = MatrixDelegate.create(dimension);
    }

    public void computeInto(final double[] primary0, final double[] primary1,
                                               final Matrix2 matrix) {
        delegate.computeInto(primary0, primary1, matrix);
    }

    @Override
    public abstract double evaluate(Integrator previousODE, double idx,
                                       double[] subAux, double prob,
                                       double[] resProb) throws
            FormattedException, EvaluationException;

    @Override
    public Matrix2 compute(final double[] primary, final double[][] prob) {
        return delegate.compute(primary, prob);
    }

    public Matrix2 transform(final Matrix2 matrix) {
        return delegate.transform(matrix);
    }

}
