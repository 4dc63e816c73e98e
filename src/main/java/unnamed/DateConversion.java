/*
 * Adds the default zone's offset at that instant, daylight saving included, so results depend on
 * the machine's zone. Epoch millisecond 0 maps to day 25569. The division by a double keeps the
 * time-of-day fraction.
 */
package unnamed;

import java.util.Date;
import java.util.TimeZone;

/**
 * Dates as spreadsheet numbers: days since 30 December 1899 in local time, the fraction the time of day.
 */
public final class DateConversion {
    private static final double DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static final int EPOCH_DAY = 25569;

    private DateConversion() {
    }

    public static double toNumber(Date date) {
        long local = date.getTime() + TimeZone.getDefault().getOffset(date.getTime());
        return local / DAY_MILLIS + EPOCH_DAY;
    }
}
