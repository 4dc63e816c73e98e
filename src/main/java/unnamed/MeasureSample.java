package unnamed;

/**
 * An input that a bounded measure evaluates.
 */
public interface MeasureSample {
}
