/*
 * Checked exception for solver failures, offering the four standard Exception constructors: none,
 * message, cause, and message with cause.
 */
package unnamed;

/**
 * Checked exception of the solver.
 */
public class SolverException extends Exception {
	private static final long serialVersionUID = 1L;

	public SolverException(final String message) {
		super(message);
	}
	public SolverException() {}
	public SolverException(final Throwable cause) {
		super(cause);
	}

	public SolverException(final String message,
		final Throwable cause) {
		super(message, cause);
	}

}
