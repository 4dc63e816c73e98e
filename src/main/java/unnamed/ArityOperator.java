/*
 * Subclasses supply an operator code, its operand count and the way operand texts are joined.
 */
package unnamed;

/**
 * An operator of a formula: its code, how many operands it takes, and how it joins their text.
 */
public abstract class ArityOperator {
	public abstract byte getCode();

	public abstract int arityOf();

	public abstract String join(String values[]);
}
