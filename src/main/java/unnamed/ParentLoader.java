/*
 * Subclasses supply readParent; the static overload only calls it on the given source, so a null
 * source throws NullPointerException.
 */
package unnamed;

import java.io.IOException;

/**
 * The source of a lazily loaded entry: reads the entry's parent on first demand.
 */
public abstract class ParentLoader {

    public abstract LazyEntry readParent() throws IOException;

    public static LazyEntry readParent(ParentLoader source) throws IOException {
        return source.readParent();
    }
}
