/*
 * Passes hasNext and next straight to the wrapped iterator, and refuses remove with
 * UnsupportedOperationException. The XmlElement2 given at construction is only stored in owner.
 */
package unnamed;

import java.util.Iterator;

public class ReadOnlyIteratorWrapper implements Iterator {
    public ReadOnlyIteratorWrapper(XmlElement2 parent, Iterator iterator) {
        this.owner = parent;
        this.source = iterator;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(Metadata2.decode(""));
    }

    public final XmlElement2 owner;
    public final Iterator source;
}
