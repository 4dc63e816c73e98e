/*
 * Tracks one switching function from step to step. prepare takes its sign at the step start.
 * matches scans the step in substeps no longer than point and, on a sign change, finds the root
 * with a UnivariateSolver to within value; getTime then reports that root. When the integrator
 * accepts the step up to some time, record passes an event at that time to the handler and keeps
 * the action it returns, and isStopping and checkEvent let the integrator act on that action.
 * previousEventTime stops a root that was just handled from being found again at the start of the
 * next step. The shared fields expect the calls in the order prepare, matches, record, checkEvent.
 */
package unnamed;

/**
 * The state of one event handler during an integration: the sign of its switching function at the
 * start of the step, the event found inside the step (a sign change, located to the convergence by a
 * root solver of at most count evaluations) and the action its handler asked for.
 */
public class Hit {

    private final OdeSolver2 solver;
    private final double point;
    private final double value;
    private final int count;
    /**
     * Time and switching value at the start of the current search; both are NaN until prepare
     * runs.
     */
    private double t0 = Double.NaN;
    private double g0 = Double.NaN;
    /**
     * The sign that substeps are tested against. After an event it follows the direction of the
     * crossing rather than g0, because g0 at the event time may be about zero.
     */
    private boolean g0Positive = true;
    private boolean pending = false;
    /**
     * Only meaningful while pending is true.
     */
    private double pendingTime = Double.NaN;
    /**
     * The last event passed to the handler; NaN until the first one.
     */
    private double previousEventTime = Double.NaN;
    private boolean forward;
    /**
     * Whether the function rose over the bracket that held the last root found.
     */
    private boolean increasing = true;
    /**
     * The action the handler returned at the last event, or STATE_THREE when no event was handled.
     */
    private int nextAction = OdeSolver2.STATE_THREE;

    /**
     * @param solver the event handler
     * @param point the longest interval between two checks of the switching function
     * @param value the accuracy of the event time
     * @param count the most evaluations the root solver may make
     */
    public Hit(final OdeSolver2 solver, final double point, final double value, final int count) {
        this.solver = solver;
        this.point = point;
        this.value = value;
        this.count = count;
    }

    public OdeSolver2 getSolver() {
        return solver;
    }

    public double getPoint() {
        return point;
    }

    public double getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }

    // the sign of the switching function at the start of the step; a zero there counts by its sign just after
    public void prepare(final VectorState state) throws WrappedException5, FormattedException {
        // Before getGradient is read the state is moved to the time being evaluated, so evaluate
        // gets the state at that time.
        t0 = state.getNorm();
        state.setScale(t0);
        g0 = solver.evaluate(t0, state.getGradient());
        if (g0 == 0) {
            // Half the accuracy past t0: with value = 1e-6 the sign is taken at t0 + 5e-7. A zero
            // there as well counts as positive.
            final double tStart = t0 + 0.5 * value;
            state.setScale(tStart);
            g0 = solver.evaluate(tStart, state.getGradient());
        }
        g0Positive = g0 >= 0;
    }

    // whether the switching function changes sign within the step; if so the event time is kept
    public boolean matches(final VectorState state) throws WrappedException5, FormattedException, ArityException {
        // forward sets the order of the bracket bounds passed to the solver below.
        forward = state.isValid();
        final double t1 = state.getDistance();
        final double dt = t1 - t0;
        // A step shorter than the accuracy cannot hold an event that can be located.
        if (MathUtils.abs(dt) < value) {
            return false;
        }
        // Example: dt = 10 and point = 3 give n = ceil(3.33) = 4 substeps of h = 2.5. There is
        // always at least one substep, and h takes the sign of dt.
        final int n = MathUtils.max(1, (int) Math.ceil(MathUtils.abs(dt) / point));
        final double h = dt / n;
        // A one-element array lets the anonymous function count its calls. It is reset to zero
        // before each solve.
        final int[] evaluations = new int[1];
        final DoubleFunction f = new DoubleFunction() {
            public double apply(double t) throws TooManyEvaluationsException {
                // Going past count aborts the solve. apply may only throw
                // TooManyEvaluationsException, so the handler's checked exceptions are wrapped too
                // and unwrapped after solve.
                if (++evaluations[0] > count) {
                    throw new TooManyEvaluationsException(t, ErrorMessages2.MAX_ITERATIONS_EXCEEDED, count);
                }
                try {
                    state.setScale(t);
                    return solver.evaluate(t, state.getGradient());
                } catch (WrappedException5 e) {
                    throw new TooManyEvaluationsException(e, new double[] { t });
                } catch (FormattedException e) {
                    throw new TooManyEvaluationsException(e, new double[] { t });
                }
            }
        };
        double ta = t0;
        double ga = g0;
        for (int i = 0; i < n; ++i) {
            final double tb = t0 + (i + 1) * h;
            state.setScale(tb);
            final double gb = solver.evaluate(tb, state.getGradient());
            if (g0Positive ^ (gb >= 0)) {
                increasing = gb >= ga;
                final UnivariateSolver rootSolver = new UnivariateSolver();
                rootSolver.setAbsoluteAccuracy(value);
                final double root;
                try {
                    evaluations[0] = 0;
                    // The solver always gets the bracket in increasing time: (ta, tb) going
                    // forward, (tb, ta) going backward.
                    root = forward ? rootSolver.solve(f, ta, tb) : rootSolver.solve(f, tb, ta);
                } catch (TooManyEvaluationsException e) {
                    // The handler's own exceptions are rethrown as they are; anything else, such
                    // as running out of evaluations, becomes an ArityException.
                    if (e.getCause() instanceof WrappedException5) {
                        throw (WrappedException5) e.getCause();
                    }
                    if (e.getCause() instanceof FormattedException) {
                        throw (FormattedException) e.getCause();
                    }
                    throw new ArityException(e);
                }
                // A root within value of both ta and the last handled event is that event again.
                // ta moves one accuracy onward, and --i cancels the loop increment so the same tb
                // is tested again from the new ta.
                if (!Double.isNaN(previousEventTime) && MathUtils.abs(root - ta) <= value
                        && MathUtils.abs(root - previousEventTime) <= value) {
                    // the event already handled: look again in the rest of the substep
                    ta = forward ? ta + value : ta - value;
                    state.setScale(ta);
                    ga = solver.evaluate(ta, state.getGradient());
                    --i;
                } else if (Double.isNaN(previousEventTime) || MathUtils.abs(previousEventTime - root) > value) {
                    pendingTime = root;
                    pending = true;
                    return true;
                } else {
                    // A root that matches the last event but lies away from ta is passed over, and
                    // the scan goes on from tb.
                    ta = tb;
                    ga = gb;
                }
            } else {
                ta = tb;
                ga = gb;
            }
        }
        // No new event in this step, so any earlier pending time is cleared.
        pending = false;
        pendingTime = Double.NaN;
        return false;
    }

    // the time of the event found in the step, else the end of time in the direction of integration
    public double getTime() {
        return pending ? pendingTime : (forward ? Double.POSITIVE_INFINITY : Double.NEGATIVE_INFINITY);
    }

    // the step was accepted up to t: an event there is handed to its handler, who sets the next action
    public void record(final double t, final double[] y) throws WrappedException5 {
        // The next search starts from t.
        t0 = t;
        g0 = solver.evaluate(t, y);
        // Only a pending event within value of t counts. g0Positive then takes the crossing
        // direction, so after a rise the function is treated as positive from here on.
        if (pending && MathUtils.abs(pendingTime - t) <= value) {
            previousEventTime = t;
            g0Positive = increasing;
            // The flag is true when increasing equals forward, that is, a rise going forward or a
            // fall going backward.
            nextAction = solver.evaluateWithFlag(t, y, !(increasing ^ forward));
        } else {
            g0Positive = g0 >= 0;
            // No event here, so the action goes back to the default.
            nextAction = OdeSolver2.STATE_THREE;
        }
    }

    public boolean isStopping() {
        // True only after record stored STATE_START returned by the handler.
        return nextAction == OdeSolver2.STATE_START;
    }

    // after an event at t: resets the state if the handler asked so; true if the derivatives must be computed again
    public boolean checkEvent(final double t, final double[] y) throws WrappedException5 {
        // Nothing happens unless t is within value of the pending event time.
        if (!(pending && MathUtils.abs(pendingTime - t) <= value)) {
            return false;
        }
        if (nextAction == OdeSolver2.STATE_ONE) {
            // For STATE_ONE the handler's computeDerivative is given t and y before the event is
            // cleared.
            solver.computeDerivative(t, y);
        }
        pending = false;
        pendingTime = Double.NaN;
        // Clearing pending first means a second call at the same t returns false. Both STATE_ONE
        // and STATE_TWO ask the caller to compute again.
        return nextAction == OdeSolver2.STATE_ONE || nextAction == OdeSolver2.STATE_TWO;
    }
}
