/*
 * Wraps another interpolator, by default a Lerp, and hands it alpha snapped onto a grid of steps.
 */
package unnamed;

/**
 * An interpolator which quantizes the blend factor into steps before delegating.
 */
public class QuantizedInterpolator implements Interpolator{
    public Interpolator inner;
    public int steps;

    public QuantizedInterpolator(int numSteps, Interpolator inner) {
        this.steps = numSteps;
        this.inner = inner;
    }

    public QuantizedInterpolator(int numSteps) {
        this(numSteps, new Lerp());
    }

    public float interpolate(float a, float b, float alpha) {
        // The int cast truncates toward zero, so a non-negative alpha drops to a multiple of
        // 1/steps. With steps=4 and alpha=0.7, (int)2.8 is 2, so 0.5 is passed on.
        float steppedA = (float) ((int) (alpha * steps))/steps;
        return inner.interpolate(a, b, steppedA);
    }
}
