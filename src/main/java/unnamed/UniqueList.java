/*
 * Linked list wrapper whose addItem skips items already present by equals; contains scans
 * linearly, so each add costs list-size time.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class UniqueList<T> implements Iterable<T> {
	public List<T> items = new LinkedList<T>();

	@Override
	public Iterator<T> iterator() {
		return items.iterator();
	}

	public void addItem(T item)
	{
		if (! items.contains(item)) {
			items.add(item);
		}
	}

	public void removeItem(T item)
	{
		items.remove(item);
	}

	public List<T> getItems()
	{
		return items;
	}
}
