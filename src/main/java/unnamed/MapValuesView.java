/*
 * Live collection view over an EntryIndex's values: size, contains and clear pass straight to the
 * map, and iteration uses a SourcedEntry in VALUE mode.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class MapValuesView extends AbstractCollection {
	public MapValuesView(EntryIndex map) {
		this.map = map;
	}

	public int size() {
		return map.size();
	}

	public Iterator iterator() {
		return new SourcedEntry(this, EntryIndex.VALUE);
	}

	public boolean contains(Object v) {
		return map.containsValue(v);
	}

	public void clear() {
		map.clear();
	}

	/**
	 * Reports true only if removeKey changed the map's modCount.
	 */
	public boolean remove(Object v) {
		int m = map.modCount;
		map.removeKey(v);
		return m != map.modCount;
	}

	/**
	 * True if at least one removeKey call returned non-null.
	 */
	public boolean removeAll(Collection v) {
		boolean w = false;
		var k = v.iterator();
		while ( k.hasNext() )
			if ( map.removeKey( k.next() ) != null )
				w = true;
		return w;
	}

	public final EntryIndex map;
}
