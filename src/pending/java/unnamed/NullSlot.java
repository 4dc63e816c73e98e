package unnamed;

public
final
class NullSlot<S> extends Labels2<S, S> {
@Override
public IdListener[] getChildren
	(final S ignored)
{
	return new IdListener[0];
}

@Override
public void setChild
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
public void addChild
	(final S valueHolder, final IdListener value)
{
}

@Override
public Class<? extends S> getType
	(final S ignored)
{
	throw new UnsupportedOperationException (FormatStrings.decode (""));
}

@Override
public S unwrap
	(final S key)
{
	return key;
}

@Override
public boolean contains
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
public void replace
	(final S key, final S replacement)
{
	throw new UnsupportedOperationException (jj2000.j2k.nUl.I (""));
}

@Override
public boolean matches
	(final Object value)
{
	return true;
}
}
