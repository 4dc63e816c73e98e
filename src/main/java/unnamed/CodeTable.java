/*
 * Names a record type by the decimal value of its id's low 14 bits, e.g. 0x4005 gives "5".
 */
package unnamed;

/**
 * The names of the record types of a FlaggedValue: a type is named by its number.
 */
public class CodeTable {

	public static String lookupText(short id) {
		return Integer.toString(id & 0x3fff);
	}
}
