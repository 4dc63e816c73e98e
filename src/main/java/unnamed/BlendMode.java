/*
 * Int-coded blend mode type with three shared constants for codes 256, 4096 and -1.
 */
package unnamed;

public class BlendMode extends BaseType {

	/**
	 * Blend mode normal
	 */
	public static final BlendMode NORMAL = new BlendMode(
		256, SampleStrings.decodeString(""));

	/**
	 * Blend mode alpha max
	 */
	public static final BlendMode ALPHA_MAX = new BlendMode(
		4096, ComponentBeanInfo.decodeString(""));

	public static final BlendMode NEGATIVE = new BlendMode(
		-1, SampleStrings.decodeString(""));

	private BlendMode(int val, String name) {
		super(val, name);
	}

	private BlendMode(int ifds[], String description) {
		super(ifds, description);
	}

	public static BlendMode valueOf(int value) {

		if (sameInt(value, 256))
			return NORMAL;
		if (sameInt(value, 4096))
			return ALPHA_MAX;
		if (sameInt(value, -1))
			return NEGATIVE;
		// Any other code gets a new instance on each call, so only the three known codes return
		// the same object every time and can be compared by identity.
		return new BlendMode(value, ComponentBeanInfo.decodeString(""));
	}

}
