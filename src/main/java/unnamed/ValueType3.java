/*
 * Five shared predefined value types, plus a lookup that maps a name to one of them or else to a
 * fresh instance. The lookup compares the name with each predefined name in turn via sameTrimmed,
 * and the first match returns its shared instance.
 */
package unnamed;

public class ValueType3
extends BaseType {
	public static final ValueType3 lambdaType = new ValueType3(Separator.decode(""), ByteBlock3.decodeText(""));
	public static final ValueType3 alphaType = new ValueType3(Separator.decode(""), ByteBlock3.decodeText(""));
	public static final ValueType3 deltaType = new ValueType3(Separator.decode(""), ByteBlock3.decodeText(""));
	public static final ValueType3 betaType = new ValueType3(Separator.decode(""), ByteBlock3.decodeText(""));
	public static final ValueType3 epsilonType = new ValueType3(Separator.decode(""), ByteBlock3.decodeText(""));

	private ValueType3 (String[] names, String description) {
		super(names, description);
	}

	private ValueType3 (String name, String description) {
		super(name, description);
	}

	/**
	 * Every path returns an instance; an unknown name gets a new object on each call, so it never
	 * equals a constant by identity.
	 */
	public static ValueType3 trimOrNull (String name) {
		if (sameTrimmed(name, Separator.decode("")))
			return lambdaType;
		if (sameTrimmed(name, ByteBlock3.decodeText("")))
			return alphaType;
		if (sameTrimmed(name, Separator.decode("")))
			return deltaType;
		if (sameTrimmed(name, ByteBlock3.decodeText("")))
			return betaType;
		if (sameTrimmed(name, Separator.decode("")))
			return epsilonType;
		// No predefined type matches
		return new ValueType3(name, ByteBlock3.decodeText(""));
	}
}
