package unnamed;

/**
 * The gradient of a function of several variables.
 */
public interface TreeRoot {
}
