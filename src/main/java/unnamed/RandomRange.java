/*
 * Holds a float range with a current value, exposed as XML attributes, and offers random draws,
 * clamping, stepped sampling and the bounds of a list; randomize, clampValue and offsetValue all
 * store their result in value.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class RandomRange {

	@javax.xml.bind.annotation.XmlAttribute
	public float min;

	public Random random = new Random();

	@javax.xml.bind.annotation.XmlAttribute
	public float max;

	@javax.xml.bind.annotation.XmlAttribute(name = "default")
	public float value;

	public Float[] sampleSteps(float stepSize) {
		List<Float> results = new LinkedList<Float>();
		// Steps from min while below max, so max is excluded; 0 to 1 by 0.25 gives 0, 0.25, 0.5,
		// 0.75.
		for (double i = min; i < max; i += stepSize) {
			results.add((float) i);
		}
		return results.toArray(new Float[0]);
	}

	public RandomRange withSeed(long seed) {
		random.setSeed(seed);
		return this;
	}

	public static RandomRange boundsOf(List<Float> list) {
		// An empty list leaves the inverted range MAX_VALUE to -MAX_VALUE.
		float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;

		for (Float f : list) {
			min = MathUtil2.minFloat(min, f);
			max = MathUtil2.maxFloat(max, f);
		}
		return new RandomRange(min, max);
	}

	public float midpoint() {
		return 0.5f * (this.min + this.max);
	}

	public float randomize() {
		value = MathUtil2.randomFloatRangeFrom(random, min, max);
		return value;
	}

	public RandomRange(float min, float max) {
		this.min = min;
		this.max = max;
		this.value = min;
	}

	public float getValue() {
		return value;
	}

	/**
	 * Shifts the current value and clamps it, e.g. range 0 to 1 with value 0.8 and delta 0.5
	 * stores 1.
	 */
	public float offsetValue(float delta) {
		return clampValue(value + delta);
	}

	// Decodes an obfuscated string, XOR-ing characters from the end with two alternating keys.
	public static String decodeText(Object o) {
		String s = (String) o;
		int length = s.length();
		char[] chars = new char[length];
		int evenKey = 4 << 4 ^ 5 << 1;
		int oddKey = 2 << 3 ^ 1;
		// Walks backward two characters per pass, so the last character always takes oddKey and,
		// for odd lengths, so does the first.
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (s.charAt(i) ^ oddKey);
			if (--i < 0) {
				break;
			}
			chars[i] = (char) (s.charAt(i) ^ evenKey);
			i--;
		}
		return new String(chars);
	}

	public RandomRange withRandom(Random useRandom) {
		this.random = useRandom;
		return this;
	}

	public boolean inRange(float f) {
		return f >= min && f <= max;
	}

	public RandomRange() {
		this(0f, 1f);
	}

	public float clampValue(float newValue) {
		value = MathUtil2.clampFloat(newValue, this.min, this.max);
		return value;
	}

	@Override
	public String toString() {
		return ContinuedFraction.decode("") + min + ErrorMessages.decodeText("") + max;
	}

	public RandomRange copy() {
		RandomRange copy = new RandomRange(this.min, this.max);
		copy.value = this.value;
		// The copy shares the same Random, so draws on either advance one generator.
		copy.random = this.random;
		return copy;
	}

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        return (String) s;
    }
}
