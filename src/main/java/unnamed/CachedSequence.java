/*
 * Wraps a character sequence and memoizes subSequence results in a caller-supplied table indexed
 * by start and by end minus one. length and charAt pass straight through to the source. The table
 * must be large enough for every start and end that callers request.
 */
package unnamed;

public final class CachedSequence implements CharSequence {

	public final CharSequence source;
	public final CharSequence[][] cache;

	public CachedSequence(final CharSequence source, final CharSequence[][] cache) {
		this.source = source;
		this.cache = cache;
	}

	@Override
	public int length() {
		return source.length();
	}

	@Override
	public CharSequence subSequence(final int zeroIterate, final int highestUB_IntLit) {
		// An empty range returns a literal without touching the table, which also keeps the index
		// end-1 from becoming -1 when start and end are both 0.
		if (zeroIterate == highestUB_IntLit) {
			return "";
		}
		CharSequence sub = cache[zeroIterate][highestUB_IntLit - 1];
		if (sub == null) {
			sub = source.subSequence(zeroIterate, highestUB_IntLit);
			cache[zeroIterate][highestUB_IntLit - 1] = sub;
		}
		return sub;
	}

	@Override
	public char charAt(final int idx) {
		return source.charAt(idx);
	}

}
