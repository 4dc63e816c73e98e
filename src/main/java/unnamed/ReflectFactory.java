/*
 * A MemberLookup that builds field and method accessors by parsing the given path with
 * ExpressionFactory2 in the supplied context, wraps plain values in SerializedValue, and leaves
 * type coercion to MethodLookup.
 */
package unnamed;

public class ReflectFactory extends MemberLookup {

    public ReflectFactory() {
    }

    @Override
    public ValueAccessor findField(ServiceContext context, String fieldPath, Class expectedType) {
        // The expected type is required: a null type fails here before the path is parsed.
        if(expectedType == null)
            throw new NullPointerException(Messages.format(DecodeException3.decode("")));

        ExpressionFactory2 accessor = new ExpressionFactory2(fieldPath, context);

        return accessor.createAccessor(expectedType);
    }

    @Override
    public ValueAccessor wrapValue(Object value, Class expectedType) {
        if(expectedType == null)
            throw new NullPointerException(Messages.format(UniqueArraySet.decodeString("")));

        return new SerializedValue(value, expectedType);
    }

    @Override
    public BaseInvocable findMethod(ServiceContext context, String methodPath, Class expectedReturnType, Class[] expectedParameterTypes) {
        // Only the parameter types are checked; a null expectedReturnType goes on to
        // createMethodInvoker unchanged.
        if(expectedParameterTypes == null)
            throw new NullPointerException(Messages.format(DecodeException3.decode("")));

        ExpressionFactory2 accessor = new ExpressionFactory2(methodPath, context);

        return accessor.createMethodInvoker(expectedReturnType, expectedParameterTypes);
    }

    @Override
    public Object castTo(Object value, Class requiredType) {
        // Delegates the conversion to MethodLookup.coerce.
        return MethodLookup.coerce(value, requiredType);
    }
}
