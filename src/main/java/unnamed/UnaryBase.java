package unnamed;

/**
 * A function of one real value.
 */
public abstract class UnaryBase implements DoubleFunction {
}
