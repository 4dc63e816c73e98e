package unnamed;

/**
 * A source of image components.
 */
public interface ComponentSource {
}
