package unnamed;

/**
 * The kinds of rule sets of a kind of names.
 */
public enum RuleKind {
    COMMON;

    public String getName() {
        return name();
    }
}
