package unnamed;

public final class ValueEvaluator extends ArrayFunction {
	
	private ValueEvaluator()
	{
	}

	public DataStream evaluate(final int position, final int time, final DataStream value) {
		try {
			final DataStream newValue = Messages.resolve(value, position, time);
			if (newValue instanceof StringValue) {
				return newValue;
			} else {
				return new DoubleValue2(Messages.toDouble(newValue));
			}
		} catch (ComputeException ee) {
			return ee.getValue();
		}

	}
	
	public static final Selector2 INSTANCE = new ValueEvaluator();
}
