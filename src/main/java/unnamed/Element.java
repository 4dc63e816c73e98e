package unnamed;

/**
 * An element that a transformer turns into another.
 */
public class Element {
}
