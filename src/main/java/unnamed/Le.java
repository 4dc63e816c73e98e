/*
 * Has a private constructor and no members, so the class only names a type.
 */
package unnamed;

/**
 * Marks which constructor of Result2 is meant; no instance is made.
 */
public final class Le {
	private Le() {
	}
}
