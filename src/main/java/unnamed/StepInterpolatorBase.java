/*
 * Holds the arrays a concrete interpolator works on: the end state, the outputs that advance
 * fills, and one derivative row per stage. The copy constructor gives the new object its own
 * clones of every array, cloning the stage matrix row by row, so advancing one copy never alters
 * another. The three state arrays are cloned together whenever currentState is set, and arrays
 * that are null in the source stay null.
 */
package unnamed;

/**
 * Interpolates inside a Runge-Kutta step from the state at its end and the derivatives of its stages.
 */
public abstract class StepInterpolatorBase extends StepInterpolator {
    protected double[] currentState;
    protected double[] interpolatedState;
    protected double[] interpolatedDerivatives;
    protected double[][] stageDerivatives;

    protected StepInterpolatorBase() {
    }

    protected StepInterpolatorBase(final StepInterpolatorBase other) {
        if (other.currentState != null) {
            currentState = other.currentState.clone();
            interpolatedState = other.interpolatedState.clone();
            interpolatedDerivatives = other.interpolatedDerivatives.clone();
        }
        if (other.stageDerivatives != null) {
            stageDerivatives = new double[other.stageDerivatives.length][];
            for (int k = 0; k < stageDerivatives.length; ++k) {
                stageDerivatives[k] = other.stageDerivatives[k].clone();
            }
        }
    }

    /** Fills the interpolated state and derivatives at theta, the part of the step done, given (1 - theta) times the step. */
    public abstract void advance(double theta, double oneMinusThetaH) throws FormattedException;

    public abstract StepInterpolator copy();
}
