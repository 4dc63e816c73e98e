/*
 * Concrete AbstractDirectory subclass that adds no members, so it behaves like its base.
 */
package unnamed;

public class PlaceholderDirectory extends AbstractDirectory {
}
