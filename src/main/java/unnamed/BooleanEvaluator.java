/*
 * Wraps a BooleanValue and caches its flag, so that booleans order with false before true and
 * print as text.
 */
package unnamed;

public final class BooleanEvaluator extends WrappedValue{
	private boolean value;

	@Override
	public CompareResult compareWith(DataStream datastream){
		BooleanValue booleanvalue = (BooleanValue)datastream;
		boolean flag1 = booleanvalue.getValue();
		// Equal flags give EQUAL. Otherwise this flag decides, so true against false is GREATER
		// and false against true is LESS.
		return value == flag1 ? CompareResult.EQUAL : (value ? CompareResult.GREATER : CompareResult.LESS);
	}

	public BooleanEvaluator(BooleanValue booleanvalue){
		super(booleanvalue);
		value = booleanvalue.getValue();
	}

	@Override
	public String getText(){
		return String.valueOf(value);
	}
}
