package unnamed;

/**
 * Maps Variant constants to switch case indices.
 */
public class VariantSwitchMap {
    public static final int[] $SwitchMap$unnamed$Variant = new int[Variant.values().length];

    static {
        try {
            $SwitchMap$unnamed$Variant[Variant.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$unnamed$Variant[Variant.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$unnamed$Variant[Variant.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
