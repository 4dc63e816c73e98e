package unnamed;

public interface   Filter2
{

	/**
	 * Returns true if the specified item satisfies the condition
	 * of the filter and false otherwise.
	 */
	
	public boolean matches( ItemList3 item );
	
} // interface Filter2
