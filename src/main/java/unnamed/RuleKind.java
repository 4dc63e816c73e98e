/*
 * Two constants; getName returns the declared name, "COMMON" or "APPROX", unchanged.
 */
package unnamed;

/**
 * The kinds of rule sets of a kind of names: the common rules every kind uses, and the
 * approximate rules (SettingsHolder's default; the engine refuses COMMON on its own).
 */
public enum RuleKind {
    COMMON, APPROX;

    public String getName() {
        return name();
    }
}
