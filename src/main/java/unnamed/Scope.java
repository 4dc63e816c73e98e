package unnamed;

// The document a Token3 belongs to.
public abstract class Scope {
    /** The summary information property set, or null where there is none. */
    public abstract HeaderSection copy();

    /** The document summary information property set, or null where there is none. */
    public abstract BodySection getBodySection();
}
