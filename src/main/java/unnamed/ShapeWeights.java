package unnamed;

/**
 * How the weighted sum of a constraint relates to its bound.
 */
public enum ShapeWeights {
}
