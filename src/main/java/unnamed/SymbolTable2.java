/*
 * A static lookup of the built-in number format strings, indexed from 0. getBuiltinName returns
 * null both for out-of-range indices and for the unassigned middle slots, so the result alone does
 * not tell these two cases apart.
 */
package unnamed;

/**
 * The number formats every workbook has, by index, as the spreadsheet file format defines
 * them; the indices it leaves to the locale (23 to 36) have none here.
 */
public final class SymbolTable2 {
    /**
     * Position is the index: 0 is General, 14 is m/d/yy, 22 is m/d/yy h:mm, 37 is #,##0 ;(#,##0)
     * and 49 is @. The 14 nulls fill 23 to 36.
     */
    private static final String[] BUILTIN = {
        "General", "0", "0.00", "#,##0", "#,##0.00",
        "\"$\"#,##0_);(\"$\"#,##0)", "\"$\"#,##0_);[Red](\"$\"#,##0)",
        "\"$\"#,##0.00_);(\"$\"#,##0.00)", "\"$\"#,##0.00_);[Red](\"$\"#,##0.00)",
        "0%", "0.00%", "0.00E+00", "# ?/?", "# ??/??",
        "m/d/yy", "d-mmm-yy", "d-mmm", "mmm-yy", "h:mm AM/PM", "h:mm:ss AM/PM", "h:mm", "h:mm:ss", "m/d/yy h:mm",
        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        "#,##0 ;(#,##0)", "#,##0 ;[Red](#,##0)", "#,##0.00;(#,##0.00)", "#,##0.00;[Red](#,##0.00)",
        "_(* #,##0_);_(* (#,##0);_(* \"-\"_);_(@_)", "_(\"$\"* #,##0_);_(\"$\"* (#,##0);_(\"$\"* \"-\"_);_(@_)",
        "_(* #,##0.00_);_(* (#,##0.00);_(* \"-\"??_);_(@_)", "_(\"$\"* #,##0.00_);_(\"$\"* (#,##0.00);_(\"$\"* \"-\"??_);_(@_)",
        "mm:ss", "[h]:mm:ss", "mmss.0", "##0.0E+0", "@",
    };

    /**
     * This is 50, one past the highest index.
     */
    public static int getBuiltinCount() {
        return BUILTIN.length;
    }

    public static String getBuiltinName(short index) {
        // A short can be negative, so both bounds are checked before indexing.
        return index >= 0 && index < BUILTIN.length ? BUILTIN[index] : null;
    }

    /**
     * Holds only static data and is never instantiated.
     */
    private SymbolTable2() {
    }
}
