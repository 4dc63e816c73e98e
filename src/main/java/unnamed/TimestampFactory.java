/*
 * Creates, for any row and column, a numeric value of the current time converted through
 * DateConversion.
 */
package unnamed;

import java.util.Date;

public final class TimestampFactory extends Factory {
    public DataStream create(int row, int col) {
        Date date = new Date(System.currentTimeMillis());
        return new DoubleValue2(DateConversion.toNumber(date));
    }
}
