package unnamed;

/**
 * Interpolates the state inside a step of an integrator.
 */
public class StepInterpolator {
}
