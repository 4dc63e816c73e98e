package unnamed;

/**
 * An item that carries a name and a description.
 */
public interface Decorated {
}
