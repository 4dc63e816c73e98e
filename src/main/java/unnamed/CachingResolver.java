/*
 * Wraps a CodecInfo delegate and passes most calls straight through to it, but keeps one
 * CachedTable per name, built on first use from the delegate's info for that name and reused
 * afterwards. getInfo, getCell and getSlot all go through getOrCreate, so they share the same
 * table for a given name. updateAll later pushes a DataDictionary's reference table into every
 * cached table, and getCodec lets a cached table resolve itself against the delegate.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/*
 * Wraps another CodecInfo and keeps a CachedTable per name once it has been accessed.
 */
public final class CachingResolver implements CodecInfo
{

	private final CodecInfo delegate;
	/**
	 * Keyed by name and holding only names that have been accessed; nothing here ever removes an
	 * entry.
	 */
	private final Map<String, CachedTable> cache;

	public SourceFactory getInfo(int arg0) {
		String getName = getName(arg0);
		return getOrCreate(getName);
	}

	@Override
	public String describe(Subject source) {
		return delegate.describe(source);
	}

	private CachedTable getOrCreate(String name) {
		CachedTable targ = cache.get(name);
		if (targ == null) {
			// On a miss the delegate turns the name into an index and supplies the info for it;
			// storing the wrapper means later calls for the same name get the same instance.
			targ = new CachedTable(delegate.getInfo(delegate.indexOf2(name)));
			cache.put(name, targ);
		}
		return targ;
	}

	public Operand[] toArray2(ValueSource arg0) {
		if (arg0 instanceof CachedCell) {
			// Cells handed out by this cache are refused here instead of being passed to the
			// delegate.
			throw new RuntimeException(SearchState.xorReverse(""));
		} else {
			return delegate.toArray2(arg0);
		}
	}

	public int indexOf2(String name) {
		return delegate.indexOf2(name);
	}

	public GridEntry lookup(int index, int limit) {
		return delegate.lookup(index, limit);
	}

	public CachedCell getCell(String name, int row, int col) {
		CachedTable g = getOrCreate(name);
		return g.getOrCreate(row, col);
	}

	public void updateAll(DataDictionary update) {
		// The names are copied out first, so both loops walk a fixed snapshot of the keys.
		String [] h = new String[cache.size()];
		cache.keySet().toArray(h);
		NamedIndex [] result = new NamedIndex[h.length];
		for (int i=0; i<h.length; ++i) {
			String n = h[i];
			int idx = delegate.indexOf2(n);
			result[i] = new NamedIndex(n, idx);
		}
		for (int i=0; i<result.length; ++i) {
			String n = result[i].getName();
			CachedTable info = cache.get(n);
			// Each cached table gets the reference table that the update dictionary holds under
			// the same name.
			info.applyAll(update.getReferenceTable(update.indexOfCodeset(n)));
		}
	}

	public int getCodec(SourceFactory g) {
		// Tables made by this cache resolve their codec against the delegate themselves; any other
		// factory goes straight to the delegate.
		if (g instanceof CachedTable) {
			CachedTable info = (CachedTable)g;
			return info.lookupIn(delegate);
		} else {
			return delegate.getCodec(g);
		}
	}

	public String getName(int arg0) {
		return delegate.getName(arg0);
	}

	public NameLimit getLimit(int arg0) {
		return delegate.getLimit(arg0);
	}

	@Override
	public Source find(Cursor22 query) {
		return delegate.find(query);
	}

	public CachingResolver(CodecInfo delegate) {
		this.delegate = delegate;
		cache = new HashMap<String, CachedTable>();
	}

	@Override
	public int getSize(int index) {
		return delegate.getSize(index);
	}

	public ValueSource getSlot(String name, int row, int col) {
		CachedTable g = getOrCreate(name);
		return g.openSource(row, col);
	}

}
