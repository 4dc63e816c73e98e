package unnamed;

/**
 * Something that measures a value.
 */
public interface Measurable {
}
