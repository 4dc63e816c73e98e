/*
 * Class with no state and no behaviour beyond a public no-argument constructor.
 */
package unnamed;

public class EmptyMarker {
	public EmptyMarker() {}
}
