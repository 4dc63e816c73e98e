/*
 * A checked exception with only the implicit no-argument constructor, so it carries no message.
 */
package unnamed;

public class RepositoryException extends Exception {
    private static final long serialVersionUID = 1L;
}
