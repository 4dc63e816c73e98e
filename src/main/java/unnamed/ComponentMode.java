/*
 * Only three real modes exist; the other constants are aliases, so DEFAULT == TWO_WAY == PRIMARY
 * and values() returns only NONE, ACTIVE and PULSE.
 */
package unnamed;

/**
 * How a binding keeps its two ends in step: NONE copies the source once, ACTIVE follows
 * the source, PULSE follows both ends. List, combo box and table bindings follow the
 * source only: their defaults are ACTIVE.
 */
public enum ComponentMode {
    NONE, ACTIVE, PULSE;

    public static final ComponentMode DEFAULT = PULSE;
    public static final ComponentMode PRIMARY = PULSE;
    public static final ComponentMode TWO_WAY = PULSE;
    /**
     * The list alias is the same constant as ONE_WAY.
     */
    public static final ComponentMode LIST_DEFAULT = ACTIVE;
    public static final ComponentMode SECONDARY = ACTIVE;
    public static final ComponentMode ONE_WAY = ACTIVE;
}
