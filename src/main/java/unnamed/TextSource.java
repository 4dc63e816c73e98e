package unnamed;

/**
 * Gives the starting capacity of the buffers of a {@link LimitedTextBuffer}.
 */
public interface TextSource {
    int getInitialCapacity();
}
