/*
 * Keeps the GroupElement it was given and exposes no methods.
 */
package unnamed;

/**
 * A view of the settings block selected in a {@link GroupElement}.
 */
public class QM {
    private final GroupElement element;

    public QM(GroupElement element) {
        this.element = element;
    }
}
