package unnamed;

/**
 * A record that holds other records.
 */
public interface NodeContainer {
}
