/*
 * Keeps the GroupElement passed in, private and final; nothing here reads it.
 */
package unnamed;

/**
 * A view of the settings block selected in a {@link GroupElement}.
 */
public class nM {
    private final GroupElement element;

    public nM(GroupElement element) {
        this.element = element;
    }
}
