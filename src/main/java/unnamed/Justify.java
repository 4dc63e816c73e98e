/*
 * Holds only the int constants 0, 1 and 2 and has no instance state.
 */
package unnamed;

public final class Justify {

	public static final int ZERO = 0, ONE = 1, TWO = 2;
}
