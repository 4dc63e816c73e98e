/*
 * Static helpers that convert between a Windows file time, split into two 32-bit halves, and a
 * Date, and turn a String into a char array.
 */
package unnamed;

import java.util.Date;

/**
 * Conversions of property values: Windows file times (100 ns since 1601) and strings.
 */
public final class ValueConversions {
    /** Milliseconds from 1601-01-01 to 1970-01-01. */
    private static final long EPOCH_DIFF = 11644473600000L;

    private ValueConversions() {
    }

    public static Date toDate(int high, int low) {
        // low is masked to unsigned so its sign bit does not spill into the high half; high 0 with
        // low −1 gives 4294967295.
        long fileTime = (long) high << 32 | (low & 0xFFFFFFFFL);
        // Dividing by 10,000 turns 100 ns ticks into milliseconds, so ticks under a millisecond
        // are dropped.
        return new Date(fileTime / 10000 - EPOCH_DIFF);
    }

    public static long toRaw(Date date) {
        // Reverses toDate to the millisecond and gives one 64-bit value, not the two halves.
        return (date.getTime() + EPOCH_DIFF) * 10000;
    }

    public static char[] toUtf16(String s) {
        return s.toCharArray();
    }
}
