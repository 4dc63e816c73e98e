/*
 * Column node whose getType reports Boolean in every evaluation context, ignoring ctx.
 */
package unnamed;

public class BooleanColumnType extends AbstractNode
{
	public BooleanColumnType(int columnNumber)
	{
		super(columnNumber);
	}

	@Override
	public Class getType(EvalContext ctx) throws AppRuntimeException
	{
		return Boolean.class;
	}
}
