package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntervalSet implements Task, Serializable {

	private double endValue;

	private List<VectorState> intervals =
			new ArrayList<VectorState>();

	private boolean descending;
	private double startValue;
	private int currentIndex;
	private static final long serialVersionUID = -1417964919405031606L;

	/** Simple constructor. */
	public IntervalSet() {
		execute();
	}

	/**
	 * Appends copies of the intervals of another set to this one. Dimensions,
	 * direction and the gap between the two ranges are checked first.
	 *
	 * @param after
	 *            set to append to the instance
	 * @exception FormattedException
	 *                if the data is incompatible with the instance
	 */
	public void append(final IntervalSet after) throws FormattedException {
		if (after.intervals.size() == 0) {
			return;
		}

		if (intervals.size() == 0) {

			startValue = after.startValue;
			descending = after.descending;

		} else {

			// safety and sanity checks
			if (getCurrentBounds().length != after.getCurrentBounds().length) {
				throw ExceptionFactory.create(
						ErrorMessages2.DIMENSION_MISMATCH,
						getCurrentBounds().length,
						after.getCurrentBounds().length);
			}
			if (descending ^ after.descending) {
				throw ExceptionFactory.create(
						ErrorMessages2.DIRECTION_MISMATCH);
			}
			final VectorState state1 = intervals.get(currentIndex);
			final double lastA = state1.getDistance();
			final double lastB = state1.getNorm();
			final double start = lastA - lastB;
			final double gap = after.getStartValue() - lastA;
			if (MathUtils.abs(gap) > 1.0e-3 * MathUtils.abs(start)) {
				throw ExceptionFactory.create(
						ErrorMessages2.GAP_TOO_LARGE,
						MathUtils.abs(gap));
			}

		}

		// append copies of the other set's intervals
		for (final VectorState state : after.intervals) {
			intervals.add(state.copyState());
		}
		currentIndex = intervals.size() - 1;
		endValue = intervals.get(currentIndex).getDistance();
	}

	/**
	 * Locates the interval containing the given time, makes it the current
	 * one and passes the time to it.
	 *
	 * @param interpolatedTime
	 *            time of the interpolated point
	 */
	public void addPoint(final double interpolatedTime) {
		// initialize the search
		int iMin = 0;
		VectorState sMin = intervals.get(iMin);
		double tMin = 0.5 * (sMin.getNorm() + sMin.getDistance());

		int iMax = intervals.size() - 1;
		VectorState sMax = intervals.get(iMax);
		double tMax = 0.5 * (sMax.getNorm() + sMax.getDistance());

		// handle points outside of the covered range
		if (compare(interpolatedTime, sMin) <= 0) {
			currentIndex = iMin;
			sMin.setScale(interpolatedTime);
			return;
		} else if (compare(interpolatedTime, sMax) >= 0) {
			currentIndex = iMax;
			sMax.setScale(interpolatedTime);
			return;
		}

		// reduction of the search range until only 5 steps remain,
		// we handle the final steps differently
		while (iMax - iMin > 5) {

			// compare with the current interval
			VectorState sMed = intervals.get(currentIndex);

			int c = compare(interpolatedTime, sMed);
			if (c < 0) {

				// the sought interval is in the left part of the current one
				iMax = currentIndex;
				tMax = 0.5 * (sMed.getNorm() + sMed.getDistance());

			} else if (c > 0) {

				// the sought interval is in the right part of the current one
				iMin = currentIndex;
				tMin = 0.5 * (sMed.getNorm() + sMed.getDistance());

			} else {

				// we have exactly found the current interval
				sMed.setScale(interpolatedTime);
				return;

			}

			// prepare interpolating point at the exact center of the current
			// range
			final int iMed = (iMin + iMax) / 2;
			sMed = intervals.get(iMed);
			final double tMed = 0.5 * (sMed.getNorm() + sMed.getDistance());

			if ((MathUtils.abs(tMed - tMin) < 1.0e-6) ||
					(MathUtils.abs(tMax - tMed) < 1.0e-6)) {
				// too close to either side of the range,
				// we use the midpoint
				currentIndex = iMed;
			} else {

				// interpolate the index from the three bracketing midpoints
				final double d12 = tMax - tMed;
				final double d23 = tMed - tMin;
				final double d13 = tMax - tMin;
				final double dt1 = interpolatedTime - tMax;
				final double dt2 = interpolatedTime - tMed;
				final double dt3 = interpolatedTime - tMin;
				final double iLagrange = (dt2 * dt3 * d23 * iMax -
						dt1 * dt3 * d13 * iMed +
						dt1 * dt2 * d12 * iMin) /
						(d12 * d23 * d13);
				currentIndex = (int) MathUtils.round(iLagrange);

			}

			// check close outer points
			final int low = MathUtils.max(iMin + 1, (9 * iMin + iMax) / 10);
			final int high = MathUtils.min(iMax - 1, (iMin + 9 * iMax) / 10);
			if (currentIndex < low) {
				currentIndex = low;
			} else if (currentIndex > high) {
				currentIndex = high;
			}
		}

		// phase 2 : we now have only 5 steps left but we have
		// simultaneously bracketed t
		currentIndex = iMin;
		while ((currentIndex <= iMax) &&
				(compare(interpolatedTime, intervals.get(currentIndex)) > 0)) {
			++currentIndex;
		}
		intervals.get(currentIndex).setScale(interpolatedTime);
	}

	/**
	 * Check if an abscissa is before, in or after a step.
	 *
	 * @param t
	 *            abscissa to check
	 * @param state
	 *            step to check against
	 * @return -1 if the abscissa is before the step, 0 if it is in the step or
	 *         +1 if it is after the step
	 */
	private int compare(final double t, final VectorState state) {
		if (descending) {
			if (t < state.getNorm()) {
				return -1;
			} else if (t > state.getDistance()) {
				return +1;
			}
		} else {
			if (t > state.getNorm()) {
				return -1;
			} else if (t < state.getDistance()) {
				return +1;
			}
		}
		return 0;
	}

	/**
	 * Get the end value.
	 *
	 * @return end value
	 */
	public double getEndValue() {
		return endValue;
	}

	/**
	 * Get the current Value.
	 *
	 * @return current value
	 */
	public double getCurrentValue() {
		return intervals.get(currentIndex).getValue();
	}

	/**
	 * Get the start Value.
	 *
	 * @return start value
	 */
	public double getStartValue() {
		return startValue;
	}

	/**
	 * Get the bounds of the current Value.
	 *
	 * @return bounds of the current Value.
	 * @exception FormattedException
	 *                if the current interval cannot provide them
	 */
	public double[] getCurrentBounds() throws FormattedException {
		return intervals.get(currentIndex).getGradient();
	}

	/**
	 * Appends a copy of an interval; the first one sets the start value and
	 * direction.
	 *
	 * @param intervalStep interval to append
	 * @param foroward whether the appended interval becomes the current one
	 *            and sets the end value
	 * @throws FormattedException if the interval cannot be copied
	 */
	public void executeWith(final VectorState intervalStep,
			final boolean foroward)
			throws FormattedException {

		if (intervals.size() == 0) {
			startValue = intervalStep.getNorm();
			descending = intervalStep.isValid();
		}

		intervals.add(intervalStep.copyState());
		if (foroward) {
			endValue = intervalStep.getDistance();
			currentIndex = intervals.size() - 1;
		}

	}

	/**
	 * Resets the set to its empty state.
	 */
	public void execute() {
		startValue = Double.NaN;
		endValue = Double.NaN;
		descending = true;
		currentIndex = 0;
		intervals.clear();
	}

	public boolean isDone() {
		return true;
	}

}
