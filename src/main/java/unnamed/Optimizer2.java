package unnamed;

/**
 * Base of the integrators of differential equations.
 */
public interface Optimizer2 {
}
