/*
 * Byte constants holding the ASCII codes of the digits 1 to 6, the letter P and the space
 * character.
 */
package unnamed;

/**
 * Character codes.
 */
public interface SymbolCodes {

	public static final byte SYMBOL_1 = (byte) 0x31;

	public static final byte SYMBOL_P = (byte) 0x50;

	public static final byte SYMBOL_2 = (byte) 0x32;

	public static final byte SYMBOL_3 = (byte) 0x33;

	public static final byte SYMBOL_4 = (byte) 0x34;

	public static final byte SYMBOL_6 = (byte) 0x36;

	public static final byte SYMBOL_SPACE = (byte) 0x20;

	public static final byte SYMBOL_5 = (byte) 0x35;

}
