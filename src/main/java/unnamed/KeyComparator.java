/*
 * Orders objects by the Comparable keys that a Transformer2 extracts from each of them.
 */
package unnamed;

import java.util.Comparator;

/**
 *
 * Comparator that compares the keys a function extracts from the objects.
 */
public class KeyComparator implements Comparator {
	private final Transformer2 keyExtractor;
	
	public int compare(Object a, Object b) {
		int result = 0;

		// A SolverException from key extraction is swallowed, and the pair then compares as equal
		// (0).
		try {
			Comparable keyA = (Comparable) keyExtractor.encodeObject(a);
			Comparable keyB = (Comparable) keyExtractor.encodeObject(b);
			result = keyA.compareTo(keyB);
		} catch (SolverException e) {} 
		
		return result;
	}
	
	public KeyComparator(Transformer2 keyExtractor) {
		this.keyExtractor = keyExtractor;
	}
	public KeyComparator() {
		this.keyExtractor = null;
	}
}
