/*
 * Unchecked application exception that carries a message and, optionally, the exception that
 * caused it.
 */
package unnamed;

public class AppException extends RuntimeException
{
	public AppException(String message, Exception e)
	{
		super(message, e);
	}

	public AppException(String s)
	{
		super(s);
	}
}
