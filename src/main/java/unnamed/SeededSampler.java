package unnamed;

/**
 * The stream that a sink writes to.
 */
public class SeededSampler {
}
