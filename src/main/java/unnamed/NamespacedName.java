/*
 * Splits a qualified name at its first colon into prefix and local name, so "a:b:c" gives prefix
 * "a" and local name "b:c"; a name with no colon gets an empty prefix.
 */
package unnamed;

public class NamespacedName
{

	private String localName;

	private String prefix;

	public NamespacedName(final String name)
	{
		final int i = name.indexOf(':');

		if (i >= 0) {
			this.prefix = name.substring(0,i);
			this.localName = name.substring(i+1);
		}
		else {
			this.prefix = "";
			this.localName = name;
		}
	}

	public NamespacedName(final String prefix, final String localName)
	{
		this.prefix = prefix;
		this.localName = localName;
	}

	public String getLocalName()
	{
		return this.localName;
	}

	public String getPrefix()
	{
		return this.prefix;
	}

	public boolean hasPrefix()
	{
		// A null prefix from the two-argument constructor and an empty prefix both count as no
		// prefix.
		return this.prefix != null && this.prefix.length() > 0;
	}
}
