/*
 * Unchecked-style wrapper exception offering message, cause, both or neither, each forwarded to
 * BaseException's matching constructor.
 */
package unnamed;

public class DataException extends BaseException {

	public DataException(String paramString, Throwable paramThrowable) {
		super(paramString, paramThrowable);
	}

	public DataException(Throwable paramThrowable) {
		super(paramThrowable);
	}

	public DataException() {
	}

	public DataException(String paramString) {
		super(paramString);
	}
}
