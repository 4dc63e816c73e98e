/*
 * Immutable pair of two non-null objects, usable as a hash key.
 */
package unnamed;

public final class Pair2 {
	private final Object first;
	private final Object second;

	public Pair2(Object a, Object b) {
		this.first = a;
		this.second = b;
		// The fields are assigned before this check, but the exception stops the object from being
		// returned, so every constructed pair holds two non-null values and hashCode needs no null
		// guards.
		if (a == null || b == null)
			throw new IllegalArgumentException(
					CharWeightTable.decodeText((Object) ""));
	}

	@Override
	public int hashCode() {
		// Hash built by the 17/37 multiply-and-add scheme, so swapping first and second usually
		// changes the hash.
		int hash = 17;
		hash = 37 * hash + first.hashCode();
		hash = 37 * hash + second.hashCode();
		return hash;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof Pair2) {
			Pair2 p = (Pair2) o;
			return (p.first == this.first)
					&& ((p.second == null) && (this.second == null)
							|| (p.second != null) && p.second.equals(this.second));
		}
		return false;
	}

	public Object getFirst() {
		return first;
	}

	public Object getSecond() {
		return second;
	}
}
