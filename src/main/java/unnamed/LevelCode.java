/*
 * Level codes: forValue maps 0, 1 and 2 to shared constants, and any other value, such as 5, gets
 * a new instance on each call.
 */
package unnamed;

public class LevelCode extends BaseType {

	public static final LevelCode NONE = new LevelCode(0,
			ObjectStringDecoder.decode((Object) ""));
	public static final LevelCode SINGLE = new LevelCode(1,
			BitWriter2.unscramble(""));
	public static final LevelCode DOUBLE = new LevelCode(2,
			ObjectStringDecoder.decode((Object) ""));

	public static LevelCode forValue(int value) {
		if (value == 0)
			return NONE;
		else if (value == 1)
			return SINGLE;
		else if (value == 2)
			return DOUBLE;
		return new LevelCode(value, BitWriter2.unscramble(""));
	}

	private LevelCode(int value, String name) {
		super(value, name);
	}
}
