/*
 * Holds an int range, with min inclusive and max exclusive, plus a current value that can be drawn
 * at random or moved within the range. The fields are public; the bounds and the value map to XML
 * attributes, and the value uses the attribute name default. Copies share one Random, so seeding
 * through withSeed affects every copy made from the same object.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class BoundedRandom {
	@XmlAttribute
	public int min;
	@XmlAttribute
	public int max;
	@XmlAttribute(name = "default")
	public int value;
	
	
	public BoundedRandom() {
		this(0, 100);
	}
	
	public BoundedRandom(int min, int max) {
		this.min = min;
		this.max = max;
		// A new range starts with its value set to min.
		this.value = min;
	}

	// XORs characters from the end backwards, alternating between two keys
	public static String xorString(Object occorella) {
		int asciicorn = 1 << 3;
		String text = (String) occorella;
		occorella = text;
		int length = text.length();
		char[] occorella$ = new char[length];
		int secondKey = 4 << 4 ^ (3 ^ 5) << 1;
		int wr;
		int next = wr = length - 1;
		int firstKey = 4 << 3 ^ 5;
		for (; next >= 0; next = wr) {
			int pos = wr;
			char ch73 = ((String) occorella).charAt(pos);
			wr--;
			occorella$[pos] = (char) (ch73 ^ firstKey);
			if (wr < 0) {
				break;
			}
			int pos2 = wr;
			wr--;
			occorella$[pos2] = (char) (((String) occorella).charAt(pos2) ^ secondKey);
		}
		return new String(occorella$);
	}
	
	public Random random = new Random();
	
	public int getMidpoint() {
		// Integer division truncates toward zero, so bounds 0 and 5 give 2 and bounds -5 and 0
		// give -2; the sum can overflow when both bounds are large.
		return (min + max) / 2;
	}
	
	public BoundedRandom copy() {
		BoundedRandom randm = new BoundedRandom(min, max); 
		randm.value = value;
		// The Random is shared rather than cloned, so draws on either object advance the same
		// sequence.
		randm.random = this.random;
		return randm;
	}

	public boolean isInRange(int arg) {
		return arg >= min && arg < max;
	}
	
	public Integer[] toArray() {
		// There is one slot per value in [min, max), so bounds 3 and 6 give {3, 4, 5}; a max below
		// min gives a negative size and a NegativeArraySizeException.
		Integer[] arr = new Integer[max - min];
		int i=0;
		for(int n=min;n<max;n++) {
			arr[i++] = n;
		}
		return arr;
	}
	
	public BoundedRandom withSeed(long seed) {
		random.setSeed(seed);
		return this;
	}
	
	public static BoundedRandom spanOf(List<Integer> items) {
		// For an empty list the bounds stay at Integer.MAX_VALUE and Integer.MIN_VALUE.
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		for(int n : items) {
			min = MathUtil2.minInt(min, n);
			max = MathUtil2.maxInt(max, n);
		}
		
		return new BoundedRandom(min, max);
	}
	
	public BoundedRandom withRandom(Random random) {
		this.random = random;
		return this;
	}
	
	public int nextValue() {
		value = MathUtil2.randomIntRange(random, min, max);
		return value;
	}

	public int getValue() {
		return value;
	}

	public int advance(int diff) {
		// The sum is computed in int before clamping, so it can wrap on overflow.
		return setClamped(value + diff);
	}

	public int setClamped(int value) {
		this.value = MathUtil2.clampInt(value, min, max);
		return this.value;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(ScrambledText.unscrambleString(""))
			.append(min)
			.append(TextTable.get(""))
			.append(max);
		return buf.toString();
	}
}
