/*
 * Contract for a mutable date-time value exposed as separate year, month, day, hour, minute,
 * second and millisecond fields, plus its time zone, zone name and a Calendar view. Extending raw
 * Comparable makes implementations orderable.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public interface CalendarFields extends Comparable {

    int getYear();

    int getMonth();

    int getDay();

    int getHour();

    Calendar getCalendar();

    void setYear(int x);

    void setMonth(int x);

    void setDay(int x);

    void setHour(int x);

    TimeZone getTimeZone();

    int getMinute();

    String getZoneName();

    void setTimeZone(TimeZone tz);

    void setMinute(int x);

    int getSecond();

    int getMillis();

    void setSecond(int x);

    void setMillis(int x);
}
