/*
 * Exception whose four constructors forward an optional message and cause unchanged to
 * AppRuntimeException.
 */
package unnamed;

public class DataException3 extends AppRuntimeException {

	public DataException3() {
	}

	public DataException3(String s) {
		super(s);
	}

	public DataException3(Throwable throwable) {
		super(throwable);
	}

	public DataException3(String s, Throwable throwable) {
		super(s, throwable);
	}

}
