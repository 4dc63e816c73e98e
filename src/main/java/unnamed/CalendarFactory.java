package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Factory class for calendar fields.
 */
public final class CalendarFactory {

    private static final TimeZone PROLEPTIC_ZONE = TimeZone.getTimeZone(BitWriter2.unscramble(""));

    /**
     * Converts a calendar value to the proleptic Gregorian calendar in a fixed time zone.
     *
     * @param value the original date/time
     * @return equivalent date/time in proleptic Gregorian format
     */
    public static CalendarFields toProlepticGregorian(final CalendarFields value) {
        final long millis = value.getCalendar().getTimeInMillis();

        final GregorianCalendar result = new GregorianCalendar(PROLEPTIC_ZONE);
        result.setGregorianChange(new Date(Long.MIN_VALUE));
        result.setTimeInMillis(millis);

        return new DateTimeValue(result);
    }

    /**
     * Creates a set of calendar fields based on the given field values.
     *
     * @param month the month of the year
     * @param hour the hour of the day
     * @param second the second of the minute
     * @param year the year
     * @param millis the millisecond of the second
     * @param minute the minute of the hour
     * @param day the day of the month
     * @return a new set of calendar fields
     */
    public static CalendarFields fromFields(final int month, final int hour, final int second, final int year, final int millis, final int minute, final int day) {
        final CalendarFields result = new DateTimeValue();
        result.setMonth(month);
        result.setHour(hour);
        result.setSecond(second);
        result.setYear(year);
        result.setMillis(millis);
        result.setMinute(minute);
        result.setDay(day);

        return result;
    }

    public static CalendarFields now() {
        return new DateTimeValue(new GregorianCalendar());
    }

    /**
     * Sets the time zone of the value's calendar to the system default.
     *
     * @param value the original date/time
     * @return the date/time with default time zone
     * @see TimeZone#getDefault()
     */
    public static CalendarFields withDefaultZone(final CalendarFields value) {
        final Calendar calendar = value.getCalendar();
        calendar.setTimeZone(TimeZone.getDefault());

        return new DateTimeValue(calendar);
    }

    public static CalendarFields copyOf(final CalendarFields value) {
        final long millis = value.getCalendar().getTimeInMillis();

        final GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(millis);

        return new DateTimeValue(calendar);
    }

    /**
     * Parses a textual representation of a calendar value.
     *
     * @param text the date as text
     * @return a new date
     * @throws CodedException2 when the date format cannot be parsed
     */
    public static CalendarFields parse(final String text) throws CodedException2 {
        return new DateTimeValue(text);
    }

    public static CalendarFields wrap(final Calendar calendar) {
        return new DateTimeValue(calendar);
    }

    private CalendarFactory() {
    }

}
