package unnamed;

import java.util.Comparator;

public class NelderMeadOptimizer extends PointOptimizer {

	private final double shrinkage;
	private final double contraction;
	private final double expansion;
	private final double reflection;

	/**
	 * Build an optimizer with default coefficients. The default coefficients
	 * are {@code reflection = 1.0}, {@code expansion = 2.0},
	 * {@code contraction = 0.5} and {@code shrinkage = 0.5}.
	 */
	public NelderMeadOptimizer() {
		this.reflection = 1.0;
		this.expansion = 2.0;
		this.contraction = 0.5;
		this.shrinkage = 0.5;
	}

	/**
	 * Build an optimizer with the given coefficients.
	 *
	 * @param reflection     Reflection coefficient.
	 * @param expansion      Expansion coefficient.
	 * @param contraction    Contraction coefficient.
	 * @param shrinkage      Shrinkage coefficient.
	 */
	public NelderMeadOptimizer(final double reflection,
			final double expansion,
			final double contraction,
			final double shrinkage) {
		this.reflection = reflection;
		this.expansion = expansion;
		this.contraction = contraction;
		this.shrinkage = shrinkage;
	}

	/**
	 * Performs one step on the simplex.
	 *
	 * @param comparator Comparator used to order the simplex points.
	 * @throws TooManyEvaluationsException
	 * @throws WrappedException
	 */
	@Override
	public void iterate(final Comparator<VectorData> comparator)
			throws TooManyEvaluationsException, WrappedException {

		incrementIterationCount();

		// The simplex has n + 1 points if dimension is n.
		final int n = simplex.length - 1;

		// Interesting values.
		final VectorData best = simplex[0];
		final VectorData secondBest = simplex[n - 1];
		final VectorData worst = simplex[n];
		final double[] worstPoint = worst.getPoint();

		final double[] xX = new double[n];
		// Compute the centroid of the best vertices (dismiss the worst point).
		for (int i = 0; i < n; i++) {
			final double[] x = simplex[i].getPoint();
			for (int j = 0; j < n; j++) {
				xX[j] += x[j];
			}
		}
		final double scaling = 1.0 / n;
		for (int j = 0; j < n; j++) {
			xX[j] *= scaling;
		}

		// Compute the reflection point.
		final double[] xR = new double[n];
		for (int j = 0; j < n; j++) {
			xR[j] = xX[j] + reflection * (xX[j] - worstPoint[j]);
		}
		final VectorData reflected = new VectorData(xR, computeObjective(xR),
				false);

		if ((comparator.compare(best, reflected) <= 0) &&
				(comparator.compare(reflected, secondBest) < 0)) {
			// Accept the reflected point.
			insertPoint(reflected, comparator);
		} else if (comparator.compare(reflected, best) < 0) {
			// Compute the expansion point.
			final double[] xC = new double[n];
			for (int j = 0; j < n; j++) {
				xC[j] = xX[j] + expansion * (xR[j] - xX[j]);
			}
			final VectorData xC2 = new VectorData(xC,
					computeObjective(xC),
					false);

			if (comparator.compare(xC2, reflected) < 0) {
				// Accepting the expansion point improves the simplex.
				insertPoint(xC2, comparator);
			} else {
				// The expanded point is worse, reject it.
				insertPoint(reflected, comparator);
			}
		} else {
			if (comparator.compare(reflected, worst) < 0) {
				// Partial outside contraction.
				final double[] xC = new double[n];
				for (int j = 0; j < n; j++) {
					xC[j] = xX[j] + contraction * (xR[j] - xX[j]);
				}
				final VectorData outContracted = new VectorData(xC,
						computeObjective(xC), false);
				if (comparator.compare(outContracted, reflected) <= 0) {
					// Accept the contraction point.
					insertPoint(outContracted, comparator);
					return;
				}
			} else {
				// Partial inside contraction.
				final double[] xC = new double[n];
				for (int j = 0; j < n; j++) {
					xC[j] = xX[j] - contraction * (xX[j] - worstPoint[j]);
				}
				final VectorData inContracted = new VectorData(xC,
						computeObjective(xC), false);
				if (comparator.compare(inContracted, worst) < 0) {
					// Accept the contraction point.
					insertPoint(inContracted, comparator);
					return;
				}
			}

			// Retain best point, shrink others.
			final double[] xSmallest = simplex[0].getPoint();
			for (int i = 1; i < simplex.length; i++) {
				final double[] x = simplex[i].getPointRef();
				for (int j = 0; j < n; j++) {
					x[j] = xSmallest[j] + shrinkage * (x[j] - xSmallest[j]);
				}
				simplex[i] = new VectorData(x, Double.NaN, false);
			}

			// Evaluate the simplex.
			evaluateAndSort(comparator);
		}
	}
}
