/*
 * Contract for combining a collection of items into one and measuring one item.
 */
package unnamed;

import java.util.Collection;

public abstract interface Aggregator<T>
{
	  public abstract T aggregate(Collection<T> items);

	  public abstract double measure(T item);
}
