/*
 * Pairs a name with the ErrorInfo it belongs to and offers a shared comparator for ordering such
 * entries.
 */
package unnamed;

import java.util.Comparator;

public class NamedEntry2
{
	public static final Comparator NAME_COMPARATOR = new EntryNameComparator();
	public final ErrorInfo owner;
	public final String name;
	
	public String getOwnerName()
	{
		// Throws NullPointerException when owner is null.
		return owner.description;
	}
	
	public String getName()
	{
		return name;
	}
	
	public NamedEntry2(ErrorInfo owner, String t)
	{
		this.owner = owner;
		name = t;
	}
}
