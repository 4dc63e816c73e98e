/*
 * Pairs a value with an integer score; compareTo orders higher scores first, so sorting gives
 * descending score.
 */
package unnamed;

public class ScoredValue<T> implements Comparable<ScoredValue<T>>
{
	public T value;
	public int score;

	@Override
	public String toString() {
		return value.toString() +  Align.normaliseDescending("") + score;
	}

	@Override
	public int compareTo(ScoredValue<T> o) {
		return o.score - score;
	}

	public ScoredValue(T value, int score) {
		this.value = value;
		this.score = score;
	}
}
