package unnamed;

public class DataException2 extends BaseException2{

  public DataException2(final String message, final Throwable cause) {
    super(message, cause);
  }

	/**
	 *
	 * @param cause
	 * @see Throwable#Throwable(Throwable cause)
	 */
	public DataException2(final Throwable cause) {
		super(cause);
	}

  /**
   * @see Throwable#Throwable(String)
   * @param message
   */
  public DataException2(final String message) {
    super(message);
  }

  /**
   * @see Throwable#Throwable()
   */
	public DataException2() {
		super();
	}
}
