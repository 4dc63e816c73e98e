/*
 * SimpleDateFormat that can also print an elapsed duration as total hours, minutes or seconds,
 * computed from a day count set through setDays. normalizePattern rewrites pattern tokens into the
 * private-use characters U+E010 to U+E015 before SimpleDateFormat sees the pattern.
 * SimpleDateFormat treats those characters as literals and copies them into its output. format
 * then replaces each marker with the total duration, formatted through plainFormat or
 * decimalFormat.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import solvazo.SolvaZoApp;

public class DurationDateFormat extends SimpleDateFormat
{
	/**
	 * Each char constant is also passed as its int value to indexOf inside format, so changing a
	 * constant here changes which marker format looks for.
	 */
	public static final char RESERVED_MARKER = 57346;
	public static final char HOURS_PLAIN = 57360;
	public static final char HOURS_DECIMAL = 57361;
	public static final char MINUTES_PLAIN = 57362;
	public static final char MINUTES_DECIMAL = 57363;
	public static final char SECONDS_PLAIN = 57364;
	public static final char SECONDS_DECIMAL = 57365;
	public static final char LITERAL_MARKER = 57345;
	/**
	 * plainFormat comes from a fixed pattern, while decimalFormat is chosen per constructor. Every
	 * constructor runs both through DecimalFormatConfigurer.
	 */
	private DecimalFormat plainFormat = new DecimalFormat("");
	private DecimalFormat decimalFormat;

	/**
	 * The duration in days, from which hours, minutes and seconds are all derived. For example,
	 * 1.5 days gives 36 hours, 2160 minutes and 129600 seconds. It stays 0 until setDays is
	 * called.
	 */
	private double days = 0.0D;

	// Reverses the XOR scrambling of string constants, walking from the last character.
	public static String decodeString(Object encoded)
	{
		String text = (String)encoded;
		int length = text.length();
		char[] chars = new char[length];
		int evenKey = 5 << 3 ^ 1;
		int oddKey = 4 << 4 ^ 3;
		// The character at the last index and every second one before it use oddKey, and the rest
		// use evenKey. The key choice therefore depends on the distance from the end of the
		// string, not from its start.
		int index = length - 1;
		while (index >= 0)
		{
			chars[index] = (char)(text.charAt(index) ^ oddKey);
			index--;
			if (index < 0)
			{
				break;
			}
			chars[index] = (char)(text.charAt(index) ^ evenKey);
			index--;
		}
		return new String(chars);
	}

	private static String normalizePattern(String pattern)
	{
		// Each replaceAll works on the output of the one before it, so their order matters
		// wherever one token's text is contained in another's.
		pattern = pattern.replaceAll(SolvaZoApp.unscramble(""), StreamDrainer.decodeText(""));

		pattern = pattern.replaceAll(SolvaZoApp.unscramble(""), String.valueOf('\ue010'));

		pattern = pattern.replaceAll(StreamDrainer.decodeText(""), String.valueOf('\ue011'));

		pattern = pattern.replaceAll(SolvaZoApp.unscramble(""), String.valueOf('\ue012'));

		pattern = pattern.replaceAll(StreamDrainer.decodeText(""), String.valueOf('\ue013'));

		pattern = pattern.replaceAll(SolvaZoApp.unscramble(""), String.valueOf('\ue014'));

		pattern = pattern.replaceAll(StreamDrainer.decodeText(""), String.valueOf('\ue015'));

		return pattern;
	}

	public DurationDateFormat(String pattern, Locale locale)
	{
		super(normalizePattern(pattern), locale);
		decimalFormat = new DecimalFormat(SolvaZoApp.unscramble(""));

		DecimalFormatConfigurer.configure(plainFormat);
		DecimalFormatConfigurer.configure(decimalFormat);
	}

	public DurationDateFormat(String pattern, DateFormatSymbols symbols)
	{
		super(normalizePattern(pattern), symbols);
		decimalFormat = new DecimalFormat(StreamDrainer.decodeText(""));

		DecimalFormatConfigurer.configure(plainFormat);
		DecimalFormatConfigurer.configure(decimalFormat);
	}

	public DurationDateFormat()
	{
		// This constructor keeps SimpleDateFormat's default pattern and never calls
		// normalizePattern.
		decimalFormat = new DecimalFormat(StreamDrainer.decodeText(""));
		DecimalFormatConfigurer.configure(plainFormat);
		DecimalFormatConfigurer.configure(decimalFormat);
	}

	public DurationDateFormat(String pattern)
	{
		super(normalizePattern(pattern));
		decimalFormat = new DecimalFormat(SolvaZoApp.unscramble(""));

		DecimalFormatConfigurer.configure(plainFormat);

		DecimalFormatConfigurer.configure(decimalFormat);
	}

	public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos)
	{
		String result = super.format(date, toAppendTo, pos).toString();
		// 57345 is LITERAL_MARKER; the regex replacement runs only when that marker appears in the
		// output.
		if (result.indexOf(57345) != -1)
		{
			result = result.replaceAll(SolvaZoApp.unscramble(""), StreamDrainer.decodeText(""));
		}

		if ((result.indexOf(57360) != -1) || (result.indexOf(57361) != -1))
		{
			// Each block runs only if one of its two markers is present, and replaceAll swaps
			// every occurrence. Hours are 24 times days.
			double hours = 24.0D * days;
			result = result.replaceAll(String.valueOf('\ue010'), plainFormat.format(hours));
			result = result.replaceAll(String.valueOf('\ue011'), decimalFormat.format(hours));
		}

		if ((result.indexOf(57362) != -1) || (result.indexOf(57363) != -1))
		{
			double minutes = 24.0D * days * 60.0D;
			result = result.replaceAll(String.valueOf('\ue012'), plainFormat.format(minutes));
			result = result.replaceAll(String.valueOf('\ue013'), decimalFormat.format(minutes));
		}

		if ((result.indexOf(57364) != -1) || (result.indexOf(57365) != -1))
		{
			double seconds = 24.0D * days * 60.0D * 60.0D;
			result = result.replaceAll(String.valueOf('\ue014'), plainFormat.format(seconds));
			result = result.replaceAll(String.valueOf('\ue015'), decimalFormat.format(seconds));
		}

		// The returned buffer holds the whole formatted text, including anything toAppendTo
		// already held before the call.
		return new StringBuffer(result);
	}

	/**
	 * Must be called before format for the duration markers to show a nonzero duration.
	 */
	public void setDays(double value)
	{
		days = value;
	}

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        return (String) s;
    }
}
