package unnamed;

/**
 * Implements the Legendre-Gauss quadrature formula.
 * <p>The interval is split into sub-intervals whose count grows with each
 * iteration until two successive estimates agree within the tolerances.</p>
 * <p>Only 2, 3, 4 or 5 integration points per sub-interval are supported.</p>
 */
public class LegendreGaussIntegrator extends AbstractFitter {

    /**
     * Abscissas for the Gauss rule of order 2.
     */
    private static final double[] POINTS_2 = { -1.0 / MathUtils.sqrt(3.0), 1.0 / MathUtils.sqrt(3.0) };

    /**
     * Weights for the Gauss rule of order 2.
     */
    private static final double[] WEIGHTS_2 = { 1.0, 1.0 };

    /**
     * Abscissas for the Gauss rule of order 3.
     */
    private static final double[] POINTS_3 = {
        -MathUtils.sqrt(0.6), 0.0, MathUtils.sqrt(0.6)
    };

    /**
     * Weights for the Gauss rule of order 3.
     */
    private static final double[] WEIGHTS_3 = {
        5.0 / 9.0, 8.0 / 9.0, 5.0 / 9.0
    };

    /**
     * Abscissas for the Gauss rule of order 4.
     */
    private static final double[] POINTS_4 = {
        -MathUtils.sqrt((15.0 + 2.0 * MathUtils.sqrt(30)) / 35.0),
        -MathUtils.sqrt((15.0 - 2.0 * MathUtils.sqrt(30)) / 35.0),
         MathUtils.sqrt((15.0 - 2.0 * MathUtils.sqrt(30)) / 35.0),
         MathUtils.sqrt((15.0 + 2.0 * MathUtils.sqrt(30)) / 35.0)
    };

    /**
     * Weights for the Gauss rule of order 4.
     */
    private static final double[] POINTS_4_WEIGHTS = {
        (90.0 - 5.0 * MathUtils.sqrt(30)) / 180.0,
        (90.0 + 5.0 * MathUtils.sqrt(30)) / 180.0,
        (90.0 + 5.0 * MathUtils.sqrt(30)) / 180.0,
        (90.0 - 5.0 * MathUtils.sqrt(30)) / 180.0
    };
    /**
     * Abscissas for the Gauss rule of order 5.
     */
    private static final double[] POINTS_5_NODES = {
        -MathUtils.sqrt((35.0 + 2.0 * MathUtils.sqrt(70)) / 63.0), -MathUtils.sqrt((35.0 - 2.0 * MathUtils.sqrt(70.0)) / 63.0), 0.0,
        MathUtils.sqrt((35.0 - 2.0 * MathUtils.sqrt(70.0)) / 63.0), MathUtils.sqrt((35.0 + 2.0 * MathUtils.sqrt(70.0)) / 63.0)
    };
    /**
     * Weights for the Gauss rule of order 5.
     */
    private static final double[] POINTS_5 = {
        (322.0 - 13.0 * MathUtils.sqrt(70.0)) / 900.0, (322.0 + 13.0 * MathUtils.sqrt(70.0)) / 900.0, 128.0 / 225.0,
        (322.0 + 13.0 * MathUtils.sqrt(70.0)) / 900.0, (322.0 - 13.0 * MathUtils.sqrt(70.0)) / 900.0
    };
    
    /**
     * Abscissas for the Gauss rule.
     */
    private final double[] nodes;

	/**
     * Weights for the Gauss rule.
     */
    private final double[] weights;
    
    /**
     * Build a Legendre-Gauss integrator with the given number of points.
     * @param n number of integration points
     * @param nMaxEval value passed on to the superclass
     * @throws IllegalArgumentException if number of points is not 2, 3, 4, or 5.
     */
    public LegendreGaussIntegrator(final int n, final int nMaxEval)
        throws IllegalArgumentException {
        super(nMaxEval);

    	switch (n) {
            case 2 :
                nodes   = POINTS_2;
                weights = WEIGHTS_2;
                break;
            case 3 :
                nodes   = POINTS_3;
                weights = WEIGHTS_3;
                break;
            case 4 :
                nodes   = POINTS_4;
                weights = POINTS_4_WEIGHTS;
                break;
            case 5 :
                nodes   = POINTS_5_NODES;
                weights = POINTS_5;
                break;
            default :
                // The given number of points is not supported
                throw ExceptionFactory.create(ErrorMessages2.UNSUPPORTED_POINT_COUNT, n, 2, 5);
        }
    }

    @Deprecated
	@Override
	public double integrate(double min, double max)
			throws ArityException, TooManyEvaluationsException,
			IllegalArgumentException {
		return integrate(function, min, max);
	}
    
	@Override
	public double integrate(final DoubleFunction f, final double min, final double max)
			throws ArityException, TooManyEvaluationsException,
			IllegalArgumentException {
		
        reset();
        
		 checkRange(min, max);
		 
        checkDegree();
        
        double oldt = applyRule(f, min, max, 1);
        
        int n = 2;
        
        for (int i = 0; i < maxIterations; ++i) {
            final double t = applyRule(f, min, max, n);
            final double delta = MathUtils.abs(t - oldt);
            final double limit =
                MathUtils.max(absoluteAccuracy,
                                  relativeAccuracy * (MathUtils.abs(oldt) + MathUtils.abs(t)) * 0.5);
            
            if (((i + 1) >= degree) && (delta <= limit)) {
            	 setResult(t,i);
                 return bestValue;
                
            }

            double ratio = MathUtils.min(4.0, MathUtils.pow(delta / limit, 0.5 / nodes.length));
            
            n = MathUtils.maxInt((int) (ratio * n), n + 1);
            
            oldt = t;
        }
        
        throw new CodedException3(maxIterations);
	}
	
   /**
     * Compute the n-point Gauss-Legendre integral of the given function,
     * regardless of convergence criteria or number of iterations performed or remaining.
     *
     * @param f  the integrand function
     * @param min  the lower bound for the interval
     * @param max  the upper bound for the interval
     * @param n  the number of intervals to use
     * @return the value of the n-point Gauss-Legendre approximation
     * @throws TooManyEvaluationsException if thrown by the integrand
     */
    private double applyRule(final DoubleFunction f, final double min,
                             final double max, final int n)
        throws TooManyEvaluationsException {
         final double h = (max - min) / n;
         final double nH = h / 2.0;
         
         double sum = 0.0;
         double x = min + nH;
         
         for (int i = 0; i < n; ++i) {
            for (int j = 0; j < nodes.length; ++j) {
                sum += weights[j] * f.apply(x + nH * nodes[j]);
            }
         
            x += h;
         }
         
         return nH * sum;
    }
}
