/*
 * Unchecked exception that wraps a cause and builds its text from the BUG_REPORT template filled
 * with an issue-tracker address, in one of two locales.
 */
package unnamed;

import java.util.Locale;

public final class BugReportException extends RuntimeException {

	/**
	 * Version identifier for serialization.
	 */
	private static final long serialVersionUID = -201865440834027016L;

	/**
	 * Returns the bug report message, pointing at
	 * the issue tracker at https://issues.apache.org/jira/browse/MATH.
	 */
	@Override
	public String getMessage() {
		// Uses Locale.US so this message reads the same whatever the JVM's default locale is.
		return ExceptionFactory.format(Locale.US, ErrorMessages2.BUG_REPORT, new Object[]{
				                                                       "https://issues.apache.org/jira/browse/MATH"
		});
	}

	@Override
	public String getLocalizedMessage() {
		// Uses the default locale, so this text can differ from getMessage.
		return ExceptionFactory.format(Locale.getDefault(), ErrorMessages2.BUG_REPORT, new Object[]{
				                                                                     "https://issues.apache.org/jira/browse/MATH"
		});
	}

	public BugReportException( Throwable cause ) {
		super( cause );
	}
}
