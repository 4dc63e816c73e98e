/*
 * Describes an operator by operand count and opcode, and builds its formula text from argument
 * texts.
 */
package unnamed;

/**
 * An operator of a formula: its operand count, opcode and formula text.
 */
public abstract class OperatorFunction {

	public abstract int getArity();

	public abstract byte getOpcode();

	public abstract String toFormula(String[] arguments);
}
