/*
 * Wraps the form bits of an aliased property and tests single AccessFlags bits in them; a form of
 * 0 answers false to both tests.
 */
package unnamed;

/**
 * The form of the property an alias stands for: the array flags of AccessFlags, or 0 for a simple property.
 */
public final class OwnerRef {
    private final int form;

    public OwnerRef(int form) {
        this.form = form;
    }

    public int getForm() {
        return form;
    }

    // an item of an alternative-text array, chosen by its language
    public boolean usesSelector() {
        return (form & AccessFlags.SYSTEM) != 0;
    }

    // the first item of an array
    public boolean usesIndex() {
        return (form & AccessFlags.READ_ONLY) != 0;
    }
}
