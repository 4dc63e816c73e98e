/*
 * Checked exception that carries a text message for a decoding failure.
 */
package unnamed;

public final class DecodeException4 extends Exception
{
	
	public DecodeException4(String message)
	{
		super(message);
	}
}
