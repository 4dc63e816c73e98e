/*
 * Gives the root directory node of a compound file through getResource.
 */
package unnamed;

/**
 * A compound file as the record readers open it: its root directory.
 */
public interface InputSource {
    FilterNode getResource();
}
