/*
 * A checked exception with no message or cause of its own.
 */
package unnamed;

public class DecodeException5 extends Exception {
}
