/*
 * Subclass of ImageInfoDirectory that declares no members, so it behaves exactly like its parent.
 */
package unnamed;

public class ExtendedDelegate extends ImageInfoDirectory {
}
