/*
 * Iterator over an EntrySetView's map whose nextValue yields the entry the base iterator last
 * returned.
 */
package unnamed;

public class DelegatingEntry extends HashTableIterator
{
	public final EntrySetView owner;

	public Object nextValue()
	{
		return lastReturned;
	}

	public DelegatingEntry(EntrySetView third, int finger)
	{
		super(third.map, finger);
		owner = third;
	}
}
