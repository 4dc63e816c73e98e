/*
 * Iterates the map behind a MapValuesView and reports the value of the entry last returned,
 * keeping the view in m_view.
 */
package unnamed;

public class SourcedEntry extends HashTableIterator {
    public SourcedEntry(MapValuesView view, int index) {
        super(view.map, index);
        m_view = view;
    }

    @Override
    public Object nextValue() {
        return lastReturned.getValue();
    }

    public final MapValuesView m_view;
}
