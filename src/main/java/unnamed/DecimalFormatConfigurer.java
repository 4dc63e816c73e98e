/*
 * Changes the given format in place; for example, with no fraction digits 2.5 shows as 3, where
 * the default half-even gives 2.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Sets a number format to round halves up, as spreadsheets show numbers.
 */
public final class DecimalFormatConfigurer {

    private DecimalFormatConfigurer() {
    }

    public static void configure(DecimalFormat format) {
        format.setRoundingMode(RoundingMode.HALF_UP);
    }
}
