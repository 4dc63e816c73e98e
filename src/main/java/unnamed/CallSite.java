/*
 * Holds the RemapTable of a text cell; the reference is fixed at construction.
 */
package unnamed;

/**
 * The formatted text of a text cell.
 */
public final class CallSite {
    private final RemapTable text;

    public CallSite(RemapTable text) {
        this.text = text;
    }

    public RemapTable getRemapTable() {
        return text;
    }
}
