package unnamed;

import java.util.regex.Matcher;

/**
 * For each conversion (callback to appendReplacement), the implementing code
 * is responsible for issuing zero or more calls to sb.append. However, for
 * some formatting intentions (such as hour/am-pm mapping), position-specific
 * adaptations are required, which this solution helps to solve.
 */
public class DateTokenFormatter
implements ReplacementAppender {
	public final MacDateFormat options;
	private int pendingStart;
	private int hourStart;
	private int hourWidth;
	private int minuteWidth;

	private DateTokenFormatter (final MacDateFormat options) {
		this.options = options;
		pendingStart = -1;
		hourStart = -1;
	}

	public DateTokenFormatter (final MacDateFormat options, final AccessToken token) {
		this(options);
	}

	public String appendReplacement (final Matcher token, String s,
	                                 final Cursor2 cursor2,
	                                 final StringBuffer sb) {
		int preStart = sb.length();
		switch (s.charAt(0)) {
			case 'd':
			case 'D':
				pendingStart = -1;
				if (s.length() <= 2)
					return s.toLowerCase();
				else
					return s.toLowerCase().replace('d', 'E');
			case 'Y':
			case 'y':
				pendingStart = -1;
				if (s.length() == 3)
					s = TeeOutputStream.unscramble("");
				return s.toLowerCase();
			case 'H':
			case 'h':
				pendingStart = -1;
				hourStart = preStart;
				hourWidth = s.length();
				return s.toLowerCase();
			case 'm': // month, or minutes when followed by seconds
			case 'M':
				pendingStart = preStart;
				minuteWidth = s.length();
				return s.toUpperCase();
			case 's': // seconds: a pending month token was minutes
			case 'S':
				if (pendingStart >= 0) {
					for (int i = 0; i < minuteWidth; ++i)
						sb.setCharAt(pendingStart + i, 'm');
					pendingStart = -1;
				}
				return s.toLowerCase();
			case '0': // fraction of seconds
				pendingStart = -1;
				int n = s.length();
				MacDateFormat.setPattern(options, DecodeException3.decode("") + (n + 2) + "" + n + TeeOutputStream.unscramble(""));
				return s.replace('0', 'S');
			case 'P':
			case 'p':
			case 'A':
			case 'a':
				if (s.length() > 1) {
					pendingStart = -1;
					MacDateFormat.setShowAmPm(options, true);
					MacDateFormat.setShowMillis(options, (Character.toLowerCase(s.charAt(1)) == 'm'));
					MacDateFormat.setUpperCaseAmPm(options, MacDateFormat.isShowMillis(options ) || Character.isUpperCase(s.charAt(0)));
					return DecodeException3.decode("");
				} // else: ignore a single 'P', 'p', 'A' or 'a'
			default:
				return null;
		}
	}

	public void applyDeferred (final StringBuffer sb) {
		if (hourStart >= 0 && ! MacDateFormat.isShowAmPm(options)) { // only if "am-pm" not applied
			for (int i = 0; i < hourWidth; ++i)
				sb.setCharAt(hourStart + i, 'H');
		}
	}
}
