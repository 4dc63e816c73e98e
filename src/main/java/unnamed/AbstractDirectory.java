package unnamed;

/**
 * Base of the metadata directories.
 */
public abstract class AbstractDirectory {
}
