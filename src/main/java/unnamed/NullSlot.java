/*
 * A no-op Labels2 whose value for any key is the key itself. Listeners are never stored, every
 * value counts as present and nothing is writable, so setValue and getValueType throw
 * UnsupportedOperationException. Instances come only from create, because the constructor is
 * private.
 */
package unnamed;

public
final
class NullSlot<S> extends Labels2<S, S> {
@Override
public IdListener[] getListeners
	(final S ignored)
{
	return new IdListener[0];
}

@Override
public void removeListener
	(final S valueHolder, final IdListener value)
{
}

public static <S> NullSlot<S> create
	()
{
	return new NullSlot<S> ();
}

private NullSlot
	()
{
}

@Override
public void addListener
	(final S valueHolder, final IdListener value)
{
}

@Override
public Class<? extends S> getValueType
	(final S ignored)
{
	throw new UnsupportedOperationException (FormatStrings.decode (""));
}

@Override
public S getValue
	(final S key)
{
	return key;
}

@Override
public boolean isWritable
	(final Object o)
{
	return false;
}

@Override
public String toString
	()
{
	return getClass ().getName ();
}

@Override
public void setValue
	(final S key, final S replacement)
{
	throw new UnsupportedOperationException (jj2000.j2k.nUl.I (""));
}

@Override
public boolean hasValue
	(final Object value)
{
	return true;
}
}
