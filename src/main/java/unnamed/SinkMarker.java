package unnamed;

/**
 * Marks the constructor of a sink that may be called from outside.
 */
public final class SinkMarker {
}
