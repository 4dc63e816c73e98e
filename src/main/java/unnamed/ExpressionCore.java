/*
 * The static factories check the bounds each kind needs and convert them before the private
 * constructor stores them, so a new rule holds either formula text without its '=' or a number
 * printed by String.valueOf. The four-argument create covers kinds 0, 1, 2 and 6; time rules, date
 * rules, lists and formulas each have their own factory. The Settings accessors map onto the
 * fields: getLimit is the kind, getPriority the comparison, getName and getTitle the two bounds,
 * and getTags the list values.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * A rule for what a cell accepts: its kind (0 any value, 1 whole number, 2 decimal, 3 list,
 * 4 date, 5 time, 6 text length, 7 formula), its comparison (0 between, 1 not between, 2 equal,
 * 3 not equal, 4 greater, 5 less, 6 greater or equal, 7 less or equal) and its two bounds.
 * A bound starting with '=' is a formula, kept without the '='; any other bound is a value,
 * kept as its number (dates and times as spreadsheet day numbers).
 */
public final class ExpressionCore implements Settings {
    private final int kind;
    private int comparison;
    private String first;
    private String second;
    private String[] values;

    private ExpressionCore(int kind, int comparison, String first, String second, String[] values) {
        this.kind = kind;
        this.comparison = comparison;
        this.first = first;
        this.second = second;
        this.values = values;
    }

    // a whole number, decimal or text length rule; "any value" takes no bounds
    public static Settings create(int kind, int comparison, String first, String second) {
        // Kind 0 accepts no bound, and kinds 1, 2 and 6 go through checkBounds. Any other kind, 4
        // and 5 included, throws with the kind as message.
        if (kind == 0) {
            if (first != null || second != null) {
                throw new IllegalArgumentException();
            }
        } else if (kind == 1 || kind == 2 || kind == 6) {
            checkBounds(comparison, first, second);
        } else {
            throw new IllegalArgumentException(String.valueOf(kind));
        }
        return new ExpressionCore(kind, comparison, number(first), number(second), null);
    }

    // a time rule: values as hours:minutes[:seconds]
    public static Settings create(int comparison, String first, String second) {
        checkBounds(comparison, first, second);
        return new ExpressionCore(5, comparison, time(first), time(second), null);
    }

    // a date rule: values in the given date format, or as year/month/day
    public static Settings create(int comparison, String first, String second, String dateFormat) {
        checkBounds(comparison, first, second);
        SimpleDateFormat format = dateFormat == null ? null : new SimpleDateFormat(dateFormat);
        return new ExpressionCore(4, comparison, date(first, format), date(second, format), null);
    }

    // a list taken from the cells a formula names
    public static Settings createNameRef(String listFormula) {
        // A null formula is stored as null; unlike createTextRef, nothing rejects it.
        return new ExpressionCore(3, 0, formula(listFormula), null, null);
    }

    // a list of the given values
    public static Settings createNameRefs(String[] values) {
        // The array itself is stored, so later changes by the caller show in the rule.
        return new ExpressionCore(3, 0, null, null, values);
    }

    // a formula that must come out true
    public static Settings createTextRef(String formula) {
        if (formula == null) {
            throw new IllegalArgumentException();
        }
        return new ExpressionCore(7, 0, formula(formula), null, null);
    }

    // the first bound is needed; the second for "between" and "not between"
    private static void checkBounds(int comparison, String first, String second) {
        // Comparison 0 or 1 (between, not between) needs both bounds and the others need only the
        // first; a second bound given with another comparison is still converted and kept.
        if (first == null || (comparison <= 1 && second == null)) {
            throw new IllegalArgumentException();
        }
    }

    private static String formula(String text) {
        // Only one leading '=' is removed: "==A1" becomes "=A1", and null comes back as null.
        return text != null && text.startsWith("=") ? text.substring(1) : text;
    }

    private static String number(String text) {
        if (text == null || text.startsWith("=")) {
            return formula(text);
        }
        try {
            // Parsing and printing normalizes the text, so "5" becomes "5.0" and "1e3" becomes
            // "1000.0"; non-numbers throw IllegalArgumentException with the text as message.
            return String.valueOf(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    // the fraction of a day
    private static String time(String text) {
        if (text == null || text.startsWith("=")) {
            return formula(text);
        }
        // Needs two or three int parts: "8:30" is 30600 seconds, stored as 30600 / 86400, about
        // 0.354.
        String[] parts = text.trim().split(":");
        if (parts.length < 2 || parts.length > 3) {
            throw new IllegalArgumentException(text);
        }
        try {
            double seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60
                    + (parts.length == 3 ? Integer.parseInt(parts[2]) : 0);
            return String.valueOf(seconds / 86400);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(text, e);
        }
    }

    // the days since 30 December 1899
    private static String date(String text, SimpleDateFormat format) {
        if (text == null || text.startsWith("=")) {
            return formula(text);
        }
        LocalDate day;
        try {
            if (format != null) {
                // SimpleDateFormat parses in the system default zone by default, and the same zone
                // turns the Date back into a day, so the calendar day that was typed is kept.
                Date parsed = format.parse(text);
                day = parsed.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
            } else {
                // Fewer than three parts or an impossible day throws a RuntimeException, which the
                // catch below rewraps as IllegalArgumentException with the text.
                String[] parts = text.trim().split("/");
                day = LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            }
        } catch (ParseException | RuntimeException e) {
            throw new IllegalArgumentException(text, e);
        }
        // The origin day gives 0.0 and each later day one more; days before it come out negative.
        return String.valueOf((double) ChronoUnit.DAYS.between(LocalDate.of(1899, 12, 30), day));
    }

    public int getLimit() {
        return kind;
    }

    public int getPriority() {
        return comparison;
    }

    /**
     * The setters store values as given, with no '=' stripping or number conversion.
     */
    public void setPriority(int value) {
        comparison = value;
    }

    public String getName() {
        return first;
    }

    public void setName(String name) {
        first = name;
    }

    public String getTitle() {
        return second;
    }

    public void setTitle(String title) {
        second = title;
    }

    public String[] getTags() {
        return values;
    }

    public void setTags(String[] tags) {
        values = tags;
    }
}
