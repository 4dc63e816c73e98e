/*
 * Records where the special signs of a number pattern stand. The constructor runs the pattern
 * through Replacer with a PatternHandler bound to this state. The handler reports what it finds
 * through the static getters and setters, which take the state as an argument, and the rewritten
 * pattern is kept as layout. The fields change only when the handler sets them, so decimal,
 * fraction, exponent and count stay null otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * The layout of a number pattern: where its digit signs, decimal point, fraction slash and
 * exponent stand, the numerator of a fraction, whether the whole number goes into the
 * fraction, and the factor a percent sign applies.
 */
public final class PatternState {
    /**
     * Filled by the handler; getCurrentCount and countOf scan it, and use each item's index to
     * tell adjacent signs apart.
     */
    private final List<ItemHandle> digits = new ArrayList<ItemHandle>();
    private ItemHandle decimal;
    private ItemHandle fraction;
    private ItemHandle exponent;
    private ItemHandle count;
    private boolean sawSlash;
    /**
     * 1 leaves values unscaled until setMultiplier is called with another factor.
     */
    private double multiplier = 1;
    // the pattern rewritten, each special sign at the position recorded for it
    public final String layout;

    public PatternState(String pattern) {
        // Passing this lets the handler fill the fields during the scan, so layout is assigned
        // only after they are set.
        layout = Replacer.replaceAll(pattern, Cursor2.DEFAULT, new PatternHandler(this, null)).toString();
    }

    public static List<ItemHandle> getDigits(PatternState state) {
        return state.digits;
    }

    public static ItemHandle getDecimal(PatternState state) {
        return state.decimal;
    }

    public static ItemHandle addDecimal(PatternState state, ItemHandle decimal) {
        state.decimal = decimal;
        return decimal;
    }

    public static ItemHandle getFraction(PatternState state) {
        return state.fraction;
    }

    public static ItemHandle addFraction(PatternState state, ItemHandle fraction) {
        state.fraction = fraction;
        return fraction;
    }

    public static ItemHandle getExponent(PatternState state) {
        return state.exponent;
    }

    public static ItemHandle addExponent(PatternState state, ItemHandle exponent) {
        state.exponent = exponent;
        return exponent;
    }

    // the numerator: the first digit sign of the last run of digit signs
    public static ItemHandle getCount(PatternState state) {
        return state.count;
    }

    public static void setCount(PatternState state, ItemHandle count) {
        state.count = count;
    }

    // the whole number goes into the fraction (the numerator is the pattern's first digit sign)
    public static void setSawSlash(PatternState state, boolean sawSlash) {
        state.sawSlash = sawSlash;
    }

    public static void setMultiplier(PatternState state, double multiplier) {
        state.multiplier = multiplier;
    }

    // the first digit sign of the last run of adjacent digit signs
    public static ItemHandle getCurrentCount(PatternState state) {
        // Starts past the last element and walks backwards, so signs after the last digit sign are
        // skipped.
        ListIterator<ItemHandle> it = state.digits.listIterator(state.digits.size());
        while (it.hasPrevious()) {
            ItemHandle s = it.previous();
            if (isDigit(s)) {
                ItemHandle last = s;
                while (it.hasPrevious()) {
                    s = it.previous();
                    // Stops at a gap in index or at a non-digit sign. For '0' at 1, '#' at 4, '0'
                    // at 5 and '?' at 6, the walk goes 6, 5, 4, stops at 1 and returns the '#' at
                    // 4.
                    if (last.index - s.index > 1 || !isDigit(s)) {
                        break;
                    }
                    last = s;
                }
                return last;
            }
        }
        // Null when the list holds no digit sign at all.
        return null;
    }

    // the first digit sign
    public static ItemHandle countOf(List<ItemHandle> items) {
        // Unlike getCurrentCount, this takes any list and ignores adjacency: the earliest digit
        // sign wins, or null if there is none.
        for (ItemHandle s : items) {
            if (isDigit(s)) {
                return s;
            }
        }
        return null;
    }

    private static boolean isDigit(ItemHandle s) {
        // Only '0', '?' and '#' count as digit signs in these scans.
        return s.symbol == '0' || s.symbol == '?' || s.symbol == '#';
    }
}
