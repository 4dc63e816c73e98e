/*
 * Holds a size plus parallel per-entry arrays, all public and filled by outside code, and formats
 * them as text. toString writes a header with size, then one line per index of ids. Each line
 * carries that index's value from every array and a label chosen by its kind.
 */
package unnamed;

public class IndexTable {
	public String toString() {
		String result = MarkerList.unscrambleString("") + size + StackEvaluator.unscrambleString("");

		result += MarkerList.unscrambleString("");
		
		// The loop runs to ids.length, not to size, and indexes every other array by the same i,
		// so each of those arrays must be at least as long as ids.
		for (int i = 0; i < ids.length; i++) {
			result += StackEvaluator.unscrambleString("") + i + 
				MarkerList.unscrambleString("") + ids[i] + StackEvaluator.unscrambleString("") + firsts[i] + 
				MarkerList.unscrambleString("") + seconds[i] + StackEvaluator.unscrambleString("") + counts[i] + 
				MarkerList.unscrambleString("") + values[i];

			// A kind outside 0 to 4 adds no label.
			switch (kinds[i]) {
				case 0: {
					result += StackEvaluator.unscrambleString("");
					break;
				}
				case 1: {
					result += MarkerList.unscrambleString("");
					break;
				}
				case 2: {
					result += StackEvaluator.unscrambleString("");
					break;
				}
				case 3: {
					result += MarkerList.unscrambleString("");
					break;
				}
				case 4: {
					result += StackEvaluator.unscrambleString("");
					break;
				}
			}
		}

		return result + "\n";
	}
	public IndexTable(SymbolTable owner) {
		this.owner = owner;
	}
	
	public int size;
	public int[] ids;
	public int[] kinds;

	public int[] firsts;
	public int[] seconds;
	public int[] counts;
	public int[] values;

	private final SymbolTable owner;
}
