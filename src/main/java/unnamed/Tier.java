/*
 * Named ordinal values where 0 and 1 map to the shared LOW and HIGH constants; any other number
 * yields a new instance.
 */
package unnamed;

public class Tier
	extends ValueKey
{
public static final Tier LOW = new Tier (0, jj2000.j2k.nUl.I (""));

public static final Tier HIGH = new Tier (1, Transformer5.reverseXorChars (""));

public static Tier of
	(final int a)
{
	if (a == 0)
		return LOW;
	if (a == 1)
		return HIGH;
	return new Tier (a, jj2000.j2k.nUl.I (""));
}

private Tier
(final int ordinal, final String name)
{
	super (ordinal, name);
}
}
