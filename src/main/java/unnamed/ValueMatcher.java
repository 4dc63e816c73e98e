/*
 * Predicate contract that decides whether a given DataStream matches.
 */
package unnamed;

public abstract interface ValueMatcher
{
	public abstract boolean matches(DataStream paramDataStream);
}
