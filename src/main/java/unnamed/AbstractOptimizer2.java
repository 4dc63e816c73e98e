package unnamed;

/**
 * Base class for implementing least squares optimizers.
 * It handles the counters, the convergence checker,
 * Jacobian and error estimation.
 * <br/>
 * The rows of the Jacobian correspond to the last evaluation
 * of the function. Therefore, each call to the {@link #computeJacobian()
 * computeJacobian} method must be performed at the last point which was
 * evaluated by the function.
 * <br/>
 * This class also computes the weighted Jacobian matrix since
 * it is needed for the covariance matrix and the parameter error
 * estimates. In order to compute the weighted Jacobian matrix, each row
 * of the Jacobian is multiplied by the square root of the corresponding weight.
 *
 */
public abstract class AbstractOptimizer2 implements Engine2 {

    /** Default maximal number of evaluations. */
    public static final int DEFAULT_LEVEL = 100;
    /** Maximum number of objective function evaluations. */
    private int maxIterations;
    /** Number of evaluations already performed for the current start. */
    private int evaluations;
    /** Maximum number of evaluations counted by {@link #incrementEvaluations()}. */
    private int levelCount;
    /** Number of times the Jacobian has been evaluated */
    private int jacobianCount;
    /** Number of objective function evaluations already performed for the current start. */
    private int iterations;
    /** Convergence checker. */
    public EqualityChecker comparator;
    /** Weighted objective function Jacobian. */
    public double[][] jacobian;
    /** Residuals multiplied by the square root of their weights. */
    public double[] scaledResiduals;
    /** Residuals. */
    public double[] residuals;
    /** Cost value (square root of the weighted sum of the squared residuals). */
    public double cost;
    /** Objective function Jacobian. */
    private MatrixTransform transform;
    /** Target values for the objective function at optimal point. */
    public double[] targets;
    /** Weight for the least square cost computation. */
    public double[] weights;
    /** Current point. */
    public double[] point;
    /** Current objective function value. */
    public double[] currentValues;
    /** Current Jacobian of the objective function. */
    public double[][] rawJacobian;
    /** Number of parameters in the model. */
    public int paramCount;
    /** Number of observations. */
    public int observations;
    /** Source of function to be optimized. */
    private ItemSource source;

    /**
     * Simple constructor with default settings.
     * The convergence check is set to a {@link RelativeEqualityChecker},
     * the maximal number of evaluations to {@link #DEFAULT_LEVEL}
     * and the maximal number of objective function evaluations to
     * {@link Integer#MAX_VALUE}.
     */
    public AbstractOptimizer2() {
        setComparator(new RelativeEqualityChecker());
        setLevel(DEFAULT_LEVEL);
        setThreads(Integer.MAX_VALUE);
    }

    public double[][] getCovarianceMatrix() throws TooManyEvaluationsException, WrappedException {
        // Set up the jacobian.
        computeJacobian();

        // Compute transpose(jacobian) * jacobian
        double[][] jTj = new double[paramCount][paramCount];
        for (int i = 0; i < paramCount; ++i) {
            for (int j = i; j < paramCount; ++j) {
                double sum = 0;
                for (int k = 0; k < observations; ++k) {
                    sum += jacobian[k][i] * jacobian[k][j];
                }
                jTj[i][j] = sum;
                jTj[j][i] = sum;
            }
        }

        try {
            // compute the covariance matrix
            Matrix3 inverse =
                    new MatrixDecomposition(MatrixUtils.wrapDoubleGrid(jTj)).getSolver().getLastResult();
            return inverse.getArrayCopy();
        } catch (SolverException ex) {
            throw new WrappedException(ErrorMessages2.SINGULAR_MATRIX);
        }
    }

    /**
     * Set the convergence checker.
     *
     * @param comparator Comparator to use to assess the convergence state.
     *
     * @see #getConfig()
     */
    public void setComparator(EqualityChecker comparator) {
        this.comparator = comparator;
    }

    /**
     * {@inheritDoc}
     */
    public double[] getParameterErrors()
            throws TooManyEvaluationsException, WrappedException {

        if (observations <= paramCount) {
            throw new WrappedException(
                    ErrorMessages2.NOT_ENOUGH_OBSERVATIONS,
                    observations,
                    paramCount);
        }
        double[] errors = new double[paramCount];
        final double c = MathUtils.sqrt(getCostSquared() / (observations - paramCount));
        double[][] covar = getCovarianceMatrix();
        for (int i = 0; i < errors.length; i++) {
            errors[i] = MathUtils.sqrt(covar[i][i]) * c;
        }
        return errors;
    }

    /**
     * <p>Gets the number of evaluations counted by {@link #incrementEvaluations()}
     * since the last call to the
     * {@link #process(ItemSource,double[],double[],double[]) process} method.</p>
     *
     * @return the number of evaluations.
     */
    public int getHeight() {
        return evaluations;
    }

    /**
     * <p>Gets the number of evaluations of the Jacobian of the function
     * since the last call to the
     * {@link #process(ItemSource,double[],double[],double[]) process} method.</p>
     *
     * @return the number of evaluations of the Jacobian of the function.
     */
    public int getStatus() {
        return jacobianCount;
    }

    /**
     * <p>Gets the convergence checker.</p>
     *
     * @return the object used to check for convergence.
     *
     * @see #setComparator(EqualityChecker)
     */
    public EqualityChecker getConfig() {
        return comparator;
    }

    /**
     * <p>Defines the upper limit of the evaluation count.</p>
     *
     * @param count the max evaluation count.
     *
     * @see #incrementEvaluations()
     */
    public void setLevel(int count) {
        this.levelCount = count;
    }

    /**
     * <p>Gets the upper limit of the evaluation count.</p>
     *
     * @return the upper limit of the evaluation count.
     */
    public int getLevelCount() {
        return levelCount;
    }

    /**
     * <p>Defines the upper limit of the objective function evaluations.</p>
     *
     * @param threads the maximum number of evaluations for the objective function.
     *
     * @see #advanceIteration()
     */
    public void setThreads(int threads) {
        this.maxIterations = threads;
    }

    /**
     * <p>Gets the upper limit of the objective function evaluations.</p>
     *
     * @return the upper limit of the objective function evaluations.
     */
    public int getWidth() {
        return maxIterations;
    }

    /**
     * <p>Gets the number of objective function evaluations.</p>
     *
     * @return the number of objective function evaluations.
     */
    public int getDepth() {
        return iterations;
    }

    /**
     * {@inheritDoc}
     *
     * @see #setThreads(int)
     * @see #setLevel(int)
     * @see #setComparator(EqualityChecker)
     */
    public Bounds2 process(ItemSource f, double[] target, double[] weights, double[] startPoint)
            throws TooManyEvaluationsException, WrappedException, IllegalArgumentException {

        if (target.length != weights.length) {
            throw new WrappedException(ErrorMessages2.DIMENSIONS_MISMATCH, target.length, weights.length);
        }

        // Reset counters.
        evaluations = 0;
        iterations = 0;
        jacobianCount = 0;

        // Store least squares problem characteristics.
        this.source = f;
        this.transform = f.getModel();
        this.targets = target.clone();
        this.weights = weights.clone();

        // Arrays shared with the optimizer
        this.point = startPoint.clone();

        // Arrays shared between the two
        this.residuals = new double[target.length];

        this.observations = target.length;
        this.paramCount = point.length;
        this.rawJacobian = new double[observations][paramCount];
        this.jacobian = new double[observations][paramCount];
        this.scaledResiduals = new double[observations];
        this.cost = Double.POSITIVE_INFINITY;

        return optimize();

    }

    /**
     * <p>Optimizes an objective function.</p>
     * Optimization is considered to be a weighted least-squares minimization.
     * The cost function to be minimized is
     * &sum;weight<sub>i</sub>(objective<sub>i</sub> - target<sub>i</sub>)<sup>2</sup>
     *
     * @return the point/value pair giving the optimal value for objective function.
     * @throws TooManyEvaluationsException if the maximal number of evaluations is exceeded.
     * @throws WrappedException if the optimization fails
     * @throws IllegalArgumentException if the problem is not valid
     */
    public abstract Bounds2 optimize()
            throws TooManyEvaluationsException, WrappedException,
            IllegalArgumentException;

    /**
     * Evaluates the objective function at the current point and updates
     * the residuals, the weighted residuals and the cost.
     *
     * @throws TooManyEvaluationsException if the maximal number of evaluations is exceeded
     * or if the objective function value has the wrong length.
     */
    public void advanceIteration()
            throws TooManyEvaluationsException {

        // increment the objective function evaluations counter.
        if (++iterations > maxIterations) {
            throw new TooManyEvaluationsException(
                    new CodedException(maxIterations), point);
        }

        currentValues = source.value(point);
        if (currentValues.length != observations) {
            throw new TooManyEvaluationsException(
                    point,
                    ErrorMessages2.DIMENSIONS_MISMATCH,
                    currentValues.length,
                    observations);
        }

        // compute residuals and sum of squares
        double sum2 = 0.0;
        int lb = 0;
        for (int i = 0; i < observations; ++i) {

            final double targets = this.targets[i];
            final double residual = targets - currentValues[i];
            residuals[i] = residual;

            final double rawCost = residual;
            final double wi = weights[i];

            final double fi = rawCost * MathUtils.sqrt(wi);
            scaledResiduals[i] = fi;

            lb += paramCount;

            // add the weighted squared residual to the cost
            sum2 += wi * rawCost * rawCost;
        }

        cost = MathUtils.sqrt(sum2);
    }

    /**
     * {@inheritDoc}
     */
    public void incrementEvaluations()
            throws WrappedException {

        // increment the evaluations counter
        if (++evaluations > levelCount) {
            throw new WrappedException(
                    new CodedException3(
                    levelCount));
        }
    }

    /**
     * {@inheritDoc}
     */
    public void computeJacobian()
            throws TooManyEvaluationsException {

        // increment the Jacobian evaluations counter
        ++jacobianCount;
        this.rawJacobian = transform.transform(point);
        if (this.rawJacobian.length != observations) {
            throw new TooManyEvaluationsException(
                    point,
                    ErrorMessages2.DIMENSIONS_MISMATCH,
                    this.rawJacobian.length,
                    observations);
        }

        for (int i = 0; i < observations; i++) {
            final double[] raw = this.rawJacobian[i];
            final double weight = weights[i];

            // flip the sign of the derivative and weight it
            // by the square root of the weight
            final double wi = weight;
            final double scale = MathUtils.sqrt(wi);
            for (int j = 0; j < paramCount; j++) {
                raw[j] *= -1;
                jacobian[i][j] = raw[j] * scale;
            }
        }
    }

    /**
     * Computes the square of the cost of the current point.
     *
     * @return cost<sup>2</sup> of the current point
     */
    public double getCostSquared() {
        final double iterationCost = cost * cost;
        return iterationCost;
    }

    /**
     * Computes the root mean squared value of the current point
     *
     * @return the square root of cost<sup>2</sup> divided by the number of observations
     */
    public double getRms() {

        final double costsquared = getCostSquared();
        final double cMean = costsquared / observations;
        return MathUtils.sqrt(cMean);
    }
}
