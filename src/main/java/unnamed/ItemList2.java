/*
 * Keeps a list of Candidate items with a separate capacity number, offering list access, iteration
 * and a max search by compareTo. Capacity is checked only in the constructors; add, setItems and
 * setCapacity never compare the size against it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ItemList2
implements ItemList3 {

	@Override
	public String toString() {
		return items.toString();
	}

	public void setItems(List<Candidate> list) {
		this.items = list;
	}

	public List<Candidate> getItems() {
		return items;
	}

	public Candidate max() {
		// An empty list makes get(0) throw IndexOutOfBoundsException.
		Candidate result = items.get(0);
		for (Candidate item : items)
		{
			// Strict comparison keeps the first of several equal maximum items.
			if (item.compareTo(result) > 0)
			{
				result = item;
			}
		}
		return result;
	}

	public Iterator<Candidate> iterator() {
		return items.iterator();
	}

	public void add(Candidate item) {
		items.add(item);
	}

	public int size() {
		return items.size();
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public int capacity() {
		return capacity;
	}

	public ItemList2(int capacity){
		if (capacity < 0)
		{
			throw new NotPositiveException(ErrorMessages2.NOT_POSITIVE, capacity);
		}
		this.capacity = capacity;
		items = new ArrayList<Candidate>(capacity);
	}

	public ItemList2(List<Candidate> list, int size){
		// The size check runs first, so a negative size throws NumericRange rather than
		// NotPositiveException: an empty list with size -1 gives 0 > -1.
		if (list.size() > size)
		{
			throw new NumericRange(ErrorMessages2.TOO_MANY_ITEMS, list.size(), size, false);
		}
		if (size < 0)
		{
			throw new NotPositiveException(ErrorMessages2.NOT_POSITIVE, size);
		}
		// The given list is stored itself, so later changes to it show here.
		items = list;
		capacity = size;
	}

	private List<Candidate> items;
	private int capacity;
}
