/*
 * A predicate over three int arguments that returns whether the triple is accepted.
 */
package unnamed;

public interface ValueFilter {
	boolean accept(int first, int second, int third);
}
