/*
 * Three constants; getName returns the declared constant name, e.g. "PREFIXED", the same value as
 * name().
 */
package unnamed;

/**
 * The kinds of names that have rules of their own.
 */
public enum NameKind {
    FILTERED, PREFIXED, SEGMENTED;

    public String getName() {
        return name();
    }
}
