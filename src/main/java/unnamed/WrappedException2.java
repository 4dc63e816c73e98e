/*
 * Exception that passes a message and an optional wrapped cause straight to BaseException.
 */
package unnamed;

public class WrappedException2
extends BaseException
{
	public static final long NO_CODE = -1L;

	public WrappedException2(String e, Exception actual)
	{
		super(e, actual);
	}

	public WrappedException2(String e)
	{
		super(e);
	}
}
