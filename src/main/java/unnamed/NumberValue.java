/*
 * A syntax node for a numeric literal. Its value and type both come from getNumber, which parses
 * the inherited label.
 */
package unnamed;

import java.math.BigDecimal;

public final class NumberValue 
extends AbstractNode
{
	private Number cachedValue;

	@Override
	public Class getType(EvalContext context)
			throws AppRuntimeException {
		return getNumber().getClass();
	}

	@Override
	public Object getValue(EvalContext context)
			throws AppRuntimeException {
		return getNumber();
	}

	public NumberValue(int line)
	{
		super(line);
	}

	public Number getNumber() {
		// The label is parsed once, on the first call. Later calls return the cached object, so
		// getType reports its class, for example Double.
		if (cachedValue == null) 
		{
			try 
			{
				cachedValue = new Double(label);
			} 
			catch (ArithmeticException e)
			{
				cachedValue = new BigDecimal(label);
			}
		}
		
		return cachedValue;
	}
}
