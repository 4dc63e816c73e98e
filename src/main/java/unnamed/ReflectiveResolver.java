/*
 * Resolves typed values from a wrapped Variant, supplying a default found reflectively on the
 * requested class. get looks up a public no-argument method by a decoded name on clazz and invokes
 * it with no target to obtain the default. Any listed reflection failure is ignored, leaving the
 * default null. It then returns the Variant's value or that default and logs both at finest level.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.Nonnull;

/**
 * A ServiceLocator that resolves values through a wrapped Variant.
 */
public class ReflectiveResolver extends ServiceLocator
{
    private static final String CLASS_NAME = ReflectiveResolver.class.getName();
    private static final LoggerWrapper LOG2 = LoggerWrapper.getLogger(CLASS_NAME);

    @Nonnull
    private final Variant delegate;
    
    public ReflectiveResolver(@Nonnull final Variant delegate)
    {
        super();
        this.delegate = delegate;
    }
    
    @Override
    public String asString()
    {
        return delegate.asString();
    }

    @Override
    @Nonnull
    public String toString()
    {
        return String.format(StringCodec.xorDecode((Object) ""), delegate);
    }

    @Override
    @Nonnull
    public <T> T get(@Nonnull final Class<T> clazz)
            throws MissingClassException
    {
        T dflt = null;
        try {
            // Try a static no-argument factory method on the class to obtain a default value.
            Method method = clazz.getMethod(NameCodec.getAccessorName(""));
            dflt = (T)method.invoke(null);
        } catch (InvocationTargetException
                | IllegalAccessException
                | NoSuchMethodException
                | SecurityException
                e) {}
        
        // Whether null comes back when the Variant lacks a value depends on getOrDefault receiving
        // a null default.
        final T rv = delegate.getOrDefault(clazz, dflt);
        LOG2.finest(StringCodec.xorDecode((Object) ""), clazz, rv);
        return rv;
    }


}
