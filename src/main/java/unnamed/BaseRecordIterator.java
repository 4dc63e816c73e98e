/*
 * Walks a record list front to back by index. The list is kept as passed and its size is read on
 * each check, so elements added during iteration are reached. Removal is always refused.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class BaseRecordIterator implements Iterator<BaseRecord> {

    private final List<BaseRecord> items;

    private int position;

    public BaseRecordIterator(List<BaseRecord> items) {
        this.items = items;
        this.position = 0;
    }

    @Override
    public boolean hasNext() {
        return this.position < this.items.size();
    }

    @Override
    public BaseRecord next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        // The post-increment returns the element at the current position and moves past it in one
        // step.
        return this.items.get(this.position++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
