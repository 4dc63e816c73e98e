/*
 * Base for handlers restricted to one runtime type. accepts and process pass an item to the
 * abstract handle only when it is a non-null instance of the stored type. accepts gives handle a
 * fresh NullLogBuilder, while process passes the caller's note and hands any other item to the
 * superclass.
 */
package unnamed;

public abstract class TypedHandler<T> extends AbstractRecord<T>
{

    private static final TypeToken defaultToken = new TypeToken(keystring.decode(""), 2, 0);

    private final Class<?> type;

    public TypedHandler()
    {
        this(TypedHandler.defaultToken);
    }

    public TypedHandler(final Class<?> type)
    {
        this.type = type;
    }

    public TypedHandler(final TypeToken token)
    {
        // The type is resolved from the token against the concrete subclass, so it depends on how
        // that subclass is declared.
        this.type = token.resolve(this.getClass());
    }

    @SuppressWarnings("unchecked")
    public final boolean accepts(final Object item)
    {
        // Short-circuit order means handle runs only after the null and type checks pass, so the
        // unchecked cast cannot fail.
        return (item != null) && this.type.isInstance(item) && this.handle((T) item, new NullLogBuilder());
    }

    public abstract boolean handle(T item, Description note);

    @Override
    @SuppressWarnings("unchecked")
    public final void process(final Object item, final Description note)
    {
        if ((item != null) && this.type.isInstance(item)) this.handle((T) item, note);
        else super.process(item, note);
    }
}
