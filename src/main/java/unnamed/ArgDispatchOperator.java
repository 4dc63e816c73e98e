/*
 * Picks the evaluate overload from the argument count: three or four arguments are evaluated with
 * the position and time, and any other count yields the invalid-value error.
 */
package unnamed;

public abstract class ArgDispatchOperator implements Operator, SixArgOperator {

	public final DataStream select(final DataStream[] arguments, final int position, final int time) {
		switch (arguments.length) {
			case 3:
				return evaluate(position, time, arguments[0], arguments[1], arguments[2]);
				
			case 4:	
				return evaluate(position, time, arguments[0], arguments[1], arguments[2], arguments[3]);
	 
			default:
				return ErrorValue.VALUE_INVALID;
		}
	}
}
