package unnamed;

/**
 * Conditional node: evaluates the first child and returns the second or third child's value.
 */
public final class ConditionalNode extends AbstractNode
{
	@Override
	public Object getValue(final EvalContext variableSet)
		throws AppRuntimeException
	{
		final Object test = children[0].getValue(variableSet);
		if (test==ServiceContext.LOCK) return ServiceContext.LOCK;
		
		final Boolean value = toBoolean(test);
		return children[value.booleanValue()?1:2].getValue(variableSet);
	}
	
	public ConditionalNode(int id){super(id);}
	
	@Override
	public Class getType(EvalContext variableSet)
		throws AppRuntimeException
	{
		final Object value = this.getValue(variableSet);
		return value!=null?value.getClass():null;
	}
}
