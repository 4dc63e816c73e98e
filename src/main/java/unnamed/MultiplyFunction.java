package unnamed;

/**
 * Arithmetic "*" (multiplication) operator.
 */
public final class MultiplyFunction extends OperatorFunction {

	/** The only multiply instance */
	public static final OperatorFunction INSTANCE = new MultiplyFunction();

	/** Opcode for this operator */
	public static final byte OPCODE = 5;

	/** Private constructor */
	private MultiplyFunction() {
	}

	/**
	 * The arity of this function
	 * 
	 * @return 2
	 */
	public int getArity() {
		return 2;
	}

	/**
	 * The opcode for this multiplyOperator
	 * 
	 * @return OPCODE
	 */
	public byte getOpcode() {
		return OPCODE;
	}

	/**
	 * The formula string for this multiplyOperator
	 * 
	 * @param arguments
	 *            the arguments to this function
	 * @return the formula string
	 */
	public String toFormula(String[] arguments) {
		StringBuffer sb = new StringBuffer();
		sb.append(arguments[0]);
		sb.append("*");
		sb.append(arguments[1]);
		return sb.toString();
	}

}
