/*
 * A fixed header with type code 17, an empty label and a constant three-entry colour table.
 */
package unnamed;

public final class DefaultHeader extends ColorModelBase {
	public static final String EMPTY_TEXT = "";
	public static final short TYPE_CODE = 17;
	public static final short[] DEFAULT_DATA = new short[] { 0, 128, 0 };

	/**
	 * 返回此头对象对应的类型代码
	 * @return 总是返回 17
	 */
	@Override
	public short getCode() {
		return TYPE_CODE;
	}

	/**
	 * @return 空字符串
	 */
	@Override
	public String getLabel() {
		return EMPTY_TEXT;
	}

	@Override
	public short[] getColors() {
		// Returns the shared static array itself, so a caller that writes into it changes it for
		// every instance.
		return DEFAULT_DATA;
	}
}
