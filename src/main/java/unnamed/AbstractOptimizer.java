package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Base class for optimizers.
 */
public abstract class AbstractOptimizer implements Evaluator2 {
	
	/** Listeners notified when a step is processed. */
	public Collection<Task> listeners;
	/** Whether the calculation is stopped or not. */
	public boolean stopped;
	/** Whether the calculation has converged or not. */
	public boolean converged;
	/** The accuracy of the calculation. */
	public double accuracy;
	/** The number of evaluations. */
	private int evaluations;
	/** Steps to perform. */
	private Collection<Hit> steps;
	/** The initialization state.  Set to true once steps are initialized. */
	private boolean initialized;
	/** The name of the optimizer. */
	private final String name;
	/** The result of the calculation. */
	public double result;
	/** The maximum number of iterations for the calculation to perform. */
	private int maxIterations;
	/** Preconditioner for the calculation. */
	transient Integrator preconditioner;

	/** Construct a new instance.
	 */
	public AbstractOptimizer() {
		this(null);
	}

	/** Construct a new instance given a name.
	 * @param name the name of the optimizer
	 */
	public AbstractOptimizer(final String name) {
		this.name = name;
		this.listeners = new ArrayList<Task>();
		this.result = Double.NaN;
		this.accuracy = Double.NaN;
		this.steps = new ArrayList<Hit>();
		this.initialized = false;
		setMaxIterations(-1);
		resetEvaluations();
	}

	/**
	 * Clear the steps.
	 */
	public void clearSteps() {
		steps.clear();
	}

	/** Get the number of evaluations.
	 * @return the evaluations
	 */
	public int getEvaluations() {
		return evaluations;
	}

	/** Reset the evaluations. */
	public void resetEvaluations() {
		this.evaluations = 0;
	}

	/** Add a step.
	 * @param listener the solver listener
	 * @param time the time of the evaluation
	 * @param eventTolerance how accurate the event detection must be
	 * @param maxHits the maximum number of hits for the action
	 */
	public void addStep(final OdeSolver2 listener, final double time,
						final double eventTolerance,
						final int maxHits) {
		steps.add(new Hit(listener, time, eventTolerance, maxHits));
	}

	/**
	 * Get the name of the optimizer.
	 * @return the name of the optimizer
	 */
	public String getName() {
		return name;
	}

	/** Get the result.
	 * @return the result from the calculation
	 */
	public double getResult() {
		return result;
	}

	/** Get a collection of the listeners.
	 * @return the listeners
	 */
	public Collection<Task> getListeners() {
		return Collections.unmodifiableCollection(listeners);
	}

	/** Check if the optimizer has steps or listeners.
	 * @return if there are steps or listeners
	 */
	public boolean hasStepsOrListeners() {
		if (!steps.isEmpty()) {
			return true;
		}
		for (Task l : listeners)
			if (l.isDone()) {
				return true;
			}
		return false;
	}

	/** Get the steps.
	 * @return the collection of steps
	 */
	public Collection<OdeSolver2> getStepValues() {
		List<OdeSolver2> values = new ArrayList<OdeSolver2>();
		for (Hit h : steps) {
			values.add(h.getSolver());
		}
		return Collections.unmodifiableCollection(values);
	}

	/**
	 * Set the initialization state.
	 * @param init initialize the optimizer
	 */
	public void setInitialized(final boolean init) {
		this.initialized = init;
	}

	/** Add a listener to the solver.
	 * @param listener the listener to add
	 */
	public void addListener(final Task listener) {
		listeners.add(listener);
	}

	/** Clear all listeners. */
	public void clearListeners() {
		listeners.clear();
	}

	/**
	 * Get the accuracy of the calculation.
	 * @return the accuracy
	 */
	public double getAccuracy() {
		return accuracy;
	}

	/**
	 * Get the max iterations.
	 * @return the max iterations of the optimizer
	 */
	public int getMaxIterations() {
		return maxIterations;
	}

	/**
	 * Set the maximum number of iterations.
	 * @param iter the maximum number of iterations; negative means no limit
	 */
	public void setMaxIterations(final int iter) {
		this.maxIterations = iter < 0 ? Integer.MAX_VALUE : iter;
	}

	/**
	 * Set the preconditioner used by {@link #integrateStep}.
	 * @param preconditioner the preconditioner
	 */
	public void setPreconditioner(final Integrator preconditioner) {
		this.preconditioner = preconditioner;
	}

	/**
	 * Processes the steps that occur between the start and end of the samples.
	 * @param samples the samples to process
	 * @param cumulative receives the state at the returned time when a step stops or converges
	 * @param firstDerivative the first derivative passed to the integration
	 * @param max the final time of the whole calculation
	 * @return the time reached
	 * @throws FormattedException if a format exception occurs
	 * @throws EvaluationException if an error occurs evaluating the function
	 */
	public double optimize(AbstractSampleStats samples,
		double[] cumulative, double[] firstDerivative, double max) throws FormattedException, EvaluationException {
		try {

			// Set the current time and the total duration
			double current = samples.getStart();
			double total = samples.getEnd();
			converged = false;

			// Initialize to the first step
			if (!initialized) {
				for (Iterator<Hit> itr = steps.iterator(); itr.hasNext();) {
					final Hit step = itr.next();
					step.prepare(samples);
				}
				initialized = true;
			}

			// Build an auxiliary step collection
			final SortedSet<Hit> aux = new TreeSet<Hit>(
				new WeightedComparator(this, samples.isValid() ? 1 : -1));

			for (final Iterator<Hit> itr = steps.iterator(); itr.hasNext();) {
				final Hit step = itr.next();
				if (step.matches(samples)) {
					aux.add(step);
				}
			}

			// Loop while events are found
			while (!aux.isEmpty()) {

				// Get the next event time
				Hit step = null;
				for (Iterator<Hit> itr = aux.iterator(); itr.hasNext();) {
					step = itr.next();
					itr.remove();
					break;
				}
				final double ctime = step.getTime();

				// Evaluate the values
				samples.setStart(current);
				samples.setEnd(ctime);
				samples.setScale(ctime);

				final double[] values = samples.getGradient();
				step.record(ctime, values);
				stopped = step.isStopping();

				// Notify listeners of the event
				for (final Iterator<Task> itr = listeners.iterator(); itr.hasNext();) {
					final Task l = itr.next();
					l.executeWith(samples, stopped);
				}

				// Are we stopped?
				if (stopped) {
					System.arraycopy(values, 0, cumulative, 0, cumulative.length);
					return ctime;
				}

				// Have we converged?
				if (step.checkEvent(ctime, values)) {
					System.arraycopy(values, 0, cumulative, 0, cumulative.length);
					integrateStep(ctime, cumulative, firstDerivative);
					converged = true;
					return ctime;
				}

				current = ctime;
				samples.setStart(ctime);
				samples.setEnd(total);

				if (step.matches(samples)) {
					aux.add(step);
				}
			}

			// No step interrupted: evaluate the state at the end
			samples.setScale(total);
			final double[] end = samples.getGradient();

			for (final Iterator<Hit> itr = steps.iterator(); itr.hasNext();) {
				final Hit step = itr.next();
				step.record(total, end);
				stopped = stopped || step.isStopping();
			}

			stopped = stopped || PrecisionUtils.equalsWithinUlps(total, max, 1);

			for (final Iterator<Task> itr = listeners.iterator(); itr.hasNext();) {
				final Task l = itr.next();
				l.executeWith(samples, stopped);
			}

			return total;
		} catch (WrappedException5 e) {
			final Throwable nested = e.getCause();
			if (nested != null && nested instanceof FormattedException) {
				throw (FormattedException) nested;
			}
			throw new EvaluationException(e);
		} catch (ArityException e) {
			throw new EvaluationException(e);
		}

	}

	/** Integrate a step.
	 * @param t the time to integrate up to
	 * @param cumulative the cumulative values
	 * @param firstDerivative the first derivative of the step
	 * @throws FormattedException if the maximum number of iterations is exceeded
	 */
	public void integrateStep(double t, final double[] cumulative, double[] firstDerivative) throws FormattedException {
		// Check for a maximum number of iterations
		if (++evaluations > maxIterations) {
			throw new FormattedException(new CodedException(maxIterations));
		}
		preconditioner.integrate(t, cumulative, firstDerivative);
	}

	/**
	 * Check the dimensions and the time span.
	 * @param integrator the integrator to check against
	 * @param lowerTime start time
	 * @param lowerState start state
	 * @param upperTime end time
	 * @param upperState end state
	 * @throws EvaluationException if a dimension does not match or the span is too small
	 */
	public void checkDimensions(final Integrator integrator,
		final double lowerTime, final double[] lowerState,
		final double upperTime, final double[] upperState)
			throws EvaluationException {
		if (integrator.getDimension() != lowerState.length) {
			throw new EvaluationException(ErrorMessages2.DIMENSIONS_MISMATCH,
					integrator.getDimension(), lowerState.length);
		}
		if (integrator.getDimension() != upperState.length) {
			throw new EvaluationException(ErrorMessages2.DIMENSIONS_MISMATCH,
					integrator.getDimension(), upperState.length);
		}
		final double timeSpan = MathUtils.abs(upperTime - lowerTime);
		if (timeSpan <= 1.0e-12 * MathUtils.max(MathUtils.abs(lowerTime),
			MathUtils.abs(upperTime))) {
			throw new EvaluationException(ErrorMessages2.INTERVAL_TOO_SMALL,
					timeSpan);
		}
	}

	@Deprecated
	public HitCollector copyHitsWithOffset(final double scale, final double offset,
		final HitCollector hits) {
		final HitCollector h = new HitCollector();
		for (Iterator<Hit> itr = hits.getHits().iterator(); itr.hasNext();) {
			final Hit step = itr.next();
			h.add(step.getSolver(), step.getPoint(), step.getValue(), step.getCount());
		}
		h.add(new ConstantOffsetFunction(offset), Double.POSITIVE_INFINITY,
			MathUtils.ulp(MathUtils.max(MathUtils.abs(scale), MathUtils.abs(offset))), 100);

		return h;
	}
}
