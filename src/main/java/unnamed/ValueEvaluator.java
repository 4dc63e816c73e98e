/*
 * Evaluates one argument at a position and time. String results pass through, anything else
 * becomes a double, and a compute failure becomes its error value.
 */
package unnamed;

public final class ValueEvaluator extends ArrayFunction {
	
	private ValueEvaluator()
	{
	}

	public DataStream evaluateSingle(final int position, final int time, final DataStream value) {
		try {
			final DataStream newValue = Messages.operand(value, position, time);
			if (newValue instanceof StringValue) {
				return newValue;
			} else {
				return new DoubleValue2(Messages.asDouble(newValue));
			}
		} catch (ComputeException ee) {
			return ee.getErrorValue();
		}

	}
	
	/**
	 * The constructor is private, so this is the only instance.
	 */
	public static final Selector2 INSTANCE = new ValueEvaluator();
}
