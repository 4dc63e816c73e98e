/*
 * Formats a date in the default locale's medium date style.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

public class DateUtil {
    public static String format(Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }
}
