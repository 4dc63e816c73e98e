package unnamed;

/**
 * A block of samples of one image component.
 */
public abstract class Cell {
}
