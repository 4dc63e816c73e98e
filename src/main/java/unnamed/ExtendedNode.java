/*
 * Adds nothing to ImageInfoDirectory; every behavior comes from the parent class.
 */
package unnamed;

public class ExtendedNode extends ImageInfoDirectory {
}
