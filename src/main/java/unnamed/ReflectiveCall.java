/*
 * Expression node that calls a method found at evaluation time by class and method name through
 * the context's MethodFinder. getValue evaluates the child nodes as arguments, coerces each to the
 * matching parameter type and invokes the method with no receiver. getType performs the same
 * lookup but only reports the return type. Lookup, argument and invocation failures all surface as
 * AppRuntimeException with the qualified name in the message.
 */
package unnamed;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final public class ReflectiveCall extends AbstractNode {

    public String className = "";
    public String methodName = "";

    public void setMethodName(String methodName)
    {
        this.methodName = methodName;
    }
    public void setClassName(String className)
    {
        this.className = className;
    }

    public String getMethodName()
    {
        return methodName;
    }

    public String getClassName()
    {
        return className;
    }

    public String getQualifiedName()
    {
        // A null className yields just the method name; otherwise the two are joined with a
        // separator from Messages2.
        return className == null ? methodName :
            className + Messages2.decode("") + methodName;
    }

    public ReflectiveCall(int functionCode) {
        super(functionCode);
    }

    @Override
    public Object getValue(EvalContext encContext)
        throws AppRuntimeException
    {
        Object returnVal = null;
        MethodFinder finder = encContext.getMethodFinder();

        // Without a MethodFinder in the context, evaluation fails here, before any child is
        // evaluated.
        if(finder == null)
        {
            String text = AreaAverageOp.I("");
            throw new AppRuntimeException(Messages.format(text));
        }

        Method m = finder.findMethod(className, methodName);
        if(m == null)
        {
            String text = Messages2.decode("");
            throw new AppRuntimeException(Messages.format(text, getQualifiedName()));
        }

        // Get the parameter types for this method.
        Class[] types = m.getParameterTypes();

        // Evaluate each of the input arguments
        int childCount = getChildCount();
        // With no children, inputs stays null, which Method.invoke treats as an empty argument
        // list.
        Object[] inputs = null;
        if (childCount > 0)
        {
            inputs = new Object[childCount];

            // Any AppRuntimeException from evaluating or coercing an argument is rewrapped with
            // the qualified method name as context.
            try{
            for(int i=0; i < childCount; i++)
            {
                AbstractNode child = children[i];

                inputs[i] = child.getValue(encContext);
                // A LOCK from any child stops evaluation at once and is returned unchanged, so
                // later children are never evaluated.
                if(inputs[i] == ServiceContext.LOCK) return inputs[i];

				// Children match parameters by position, so child i is coerced to types[i].
				inputs[i] = MethodLookup.coerce(inputs[i], types[i]);
            }
            } catch (AppRuntimeException ex) {
                //Wrap any errors
                throw new AppRuntimeException(Messages.format(AreaAverageOp.I(""),
                    getQualifiedName()), ex);
            }

        }

        try
        {
            // The null receiver means the target must be static; invoking an instance method this
            // way throws NullPointerException.
            returnVal = m.invoke(null, inputs);
        } catch (IllegalAccessException ex1)
        {
            throw new AppRuntimeException(Messages.format(Messages2.decode(""),
                getQualifiedName()), ex1);
            
        } catch (InvocationTargetException ex2)
        {
            // The target's own exception is unwrapped from InvocationTargetException and attached
            // as the cause.
            throw new AppRuntimeException(Messages.format(AreaAverageOp.I(""),
                getQualifiedName()), ex2.getCause());
        }
        return returnVal;
    }

    /**
     * Get the class for the value of this node.
     * @return the return type of the called method.
     */
    @Override
    public Class getType(EvalContext encContext) throws AppRuntimeException {
        MethodFinder finder = encContext.getMethodFinder();

        if(finder == null)
        {
            String text = AreaAverageOp.I("");
            throw new AppRuntimeException(Messages.format(text));
        }

        Method m = finder.findMethod(className, methodName);
        if(m == null)
        {
            String text = Messages2.decode("");
            throw new AppRuntimeException(Messages.format(text, getQualifiedName()));
        }
        // Only the declared return type is reported; the method is not invoked and no child is
        // evaluated.
        return m.getReturnType();
    }

    @Override
    public String toString() {
        // The prefix is this node's entry in RDConstants.Fun, indexed by id.
        return RDConstants.Fun[id]+AreaAverageOp.I("")+getQualifiedName()+Messages2.decode("");
    }
}
