/*
 * Adds to List the registering and unregistering of ListViewListener callbacks and an
 * isFullyLoaded query.
 */
package unnamed;

import java.util.List;

/**
 * A list that tells its listeners of elements added, removed and replaced.
 */
public interface ListView<E> extends List<E> {
    void addListener(ListViewListener listener);

    void removeListener(ListViewListener listener);

    boolean isFullyLoaded();
}
