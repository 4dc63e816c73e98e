/*
 * setLabel and getName do not form a pair: setLabel takes the owning name, while getName returns
 * the comment.
 */
package unnamed;

/**
 * The comment record of a defined name: the name it belongs to and the comment.
 */
public interface TextSchema {
    /** Empties the name the comment belongs to. */
    void clear();

    /** Sets the name the comment belongs to. */
    void setLabel(String name);

    /** The comment. */
    String getName();

    /**
     * Sets the comment that getName returns.
     */
    void setName(String comment);
}
