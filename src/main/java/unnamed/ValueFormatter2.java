/*
 * Abstract base for named formatters that write into a StringBuffer. format and formatValue each
 * create a new buffer, pass it to appendTo or formatTo respectively, and return its contents.
 * Subclasses supply both writing methods.
 */
package unnamed;

import java.util.Locale;
import java.util.logging.Logger;

public abstract class ValueFormatter2 {
    public static final Locale DEFAULT_LOCALE = Locale.US;
    public static final Logger LOG = Logger.getLogger(ValueFormatter2.class.getName());

    /**
     * Wraps value in double quotes; a null value yields the quoted text null, because string
     * concatenation turns null into "null".
     */
    public static String quote(String value) {
        return '"' + value + '"';
    }

    public final String name;

    public ValueFormatter2(String name) {
        this.name = name;
    }

    public abstract void formatTo(StringBuffer text, Object context);

    public abstract void appendTo(StringBuffer text, Object context);

    /**
     * Each call uses its own new buffer, so nothing carries over from earlier calls.
     */
    public String format(Object context) {
        StringBuffer build = new StringBuffer();
        appendTo(build, context);
        return build.toString();
    }

    public String formatValue(Object context) {
        StringBuffer build = new StringBuffer();
        formatTo(build, context);
        return build.toString();
    }
}
