/*
 * Evaluates its child nodes in order and joins their string forms, skipping null results. getType
 * reports String regardless of the children.
 */
package unnamed;

public final class ConcatExpression extends AbstractNode{
	@Override
	public Object getValue(EvalContext expr) throws AppRuntimeException{
		StringBuffer stringbuffer = new StringBuffer(16);
		int i = 0;
		Object obj2 = null;
		// With no children, the result is an empty string.
		if (children != null){
			for (i=0; i<children.length; i++){
				obj2 = children[i].getValue(expr);
				// A child returning ServiceContext.LOCK stops evaluation, and the sentinel is
				// passed up instead of the partial text.
				if (obj2 == ServiceContext.LOCK){
					return ServiceContext.LOCK;
				}
				if (obj2 != null){
					stringbuffer.append(obj2);
				}
			}
		}
		return stringbuffer.toString();
	}

	@Override
	public Class getType(EvalContext context) throws AppRuntimeException{
		return String.class;
	}

	public ConcatExpression(int par1){
		super(par1);
	}
}
