/*
 * Iterator over a map's entries that yields each entry's value component.
 */
package unnamed;

public class ValueField extends HashTableIterator {

	public final MapValuesView header;

	public ValueField(MapValuesView local, int len) {
		super(local.map, len);
		header = local;
	}

	@Override
	public Object nextValue() {
		return lastReturned.getComparable(EntryIndex.VALUE);
	}

}
