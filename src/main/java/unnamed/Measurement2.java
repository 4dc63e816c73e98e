package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class Measurement2 {

	/**
	 * Create a matcher for the given type and threshold.
	 *
	 * @param name the short name of the matcher type
	 * @param value the threshold, parsed as a double
	 * @return the matcher
	 * @throws IllegalArgumentException when the given matcher type is unknown
	 */
	public static Measurement2 create(String name, String value) {
		if (!TYPE_IDS.containsKey(name)) {
			throw new IllegalArgumentException(MappingFactory.unscrambleString("") + name);
		}

		int kind = TYPE_IDS.get(name);
		double threshold = Double.parseDouble(value);

		switch (kind) {
			default:
				throw new IllegalArgumentException(TextUtil2.xorString("") + kind +
					MappingFactory.unscrambleString("") + name + TextUtil2.xorString(""));

			case KIND_ZERO:
				return new LessThanPredicate(threshold);

			case KIND_ONE:
				return new EqualsMatcher(threshold);

			case KIND_TWO:
				return new ThresholdPredicate(threshold);

			case KIND_THREE:
				return new ThresholdAtLeast(threshold);

			case KIND_FOUR:
				return new BoundMatcher(threshold);

			case KIND_FIVE:
				return new NotEqualsCheck(threshold);

		}
	}

	/**
	 * Return whether the given value matches this matcher.
	 *
	 * @param value The value to test.
	 * @return <code>true</code> when the value matched, <code>false</code> otherwise.
	 */
	public abstract boolean isValidValue(double value);

	private static final int KIND_FOUR = 4;
	private static final int KIND_ONE = 1;
	private static final int KIND_TWO = 2;
	private static final int KIND_ZERO = 0;
	private static final int KIND_FIVE = 5;

	private static final Map<String, Integer> TYPE_IDS = new HashMap<String, Integer>(); 
	static {
		TYPE_IDS.put("", 0); 
		TYPE_IDS.put(MappingFactory.unscrambleString(""), 1); 
		TYPE_IDS.put("", 2); 
		TYPE_IDS.put(TextUtil2.xorString(""), 3); 
		TYPE_IDS.put(MappingFactory.unscrambleString(""), 4); 
		TYPE_IDS.put(TextUtil2.xorString(""), 4); 
		TYPE_IDS.put(MappingFactory.unscrambleString(""), 5); 
		TYPE_IDS.put(TextUtil2.xorString(""), 5); 
	}

	private static final int KIND_THREE = 3;

}
