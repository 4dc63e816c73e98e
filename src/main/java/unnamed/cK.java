/*
 * Holds the given GroupElement in a final field that no method here reads.
 */
package unnamed;

/**
 * A view of the settings block selected in a {@link GroupElement}.
 */
public class cK {
    private final GroupElement element;

    public cK(GroupElement element) {
        this.element = element;
    }
}
