/*
 * Lookup table from VariantKind ordinals to case numbers 1, 2 and 3 for PRIMARY, SECONDARY and
 * TERTIARY, filled once when the class loads.
 */
package unnamed;

/**
 * Maps VariantKind constants to switch case indices.
 */
public class VariantSwitchMap {
    /**
     * Sized by the current number of VariantKind constants; any slot not assigned below stays 0.
     */
    public static final int[] $SwitchMap$unnamed$VariantKind = new int[VariantKind.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time leaves only its slot
        // at 0.
        try {
            $SwitchMap$unnamed$VariantKind[VariantKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$unnamed$VariantKind[VariantKind.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$unnamed$VariantKind[VariantKind.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
