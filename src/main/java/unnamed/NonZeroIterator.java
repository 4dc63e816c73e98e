/*
 * Iterates over the positions of a ValueArray whose value is not 0.0. cursor always sits one step
 * ahead on the next nonzero position, or at -1 once the values run out. next copies that index
 * into current and then advances cursor. The same current object comes back from every next call,
 * so a caller that keeps an element must copy it first.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class NonZeroIterator implements Iterator<Element2> {

    public final ValueArray source;
    private CellValue2 cursor;
    private CellValue2 current;
    private final int size;

    public boolean hasNext() {
        return (cursor.getIndex() >= 0);
    }

    public void remove() {
        throw new ReadOnlyException();
    }

    /**
     * Steps the index forward at least once and keeps going while the value is 0.0. Running past
     * size sets the index to -1, the end marker that hasNext checks. Example: values [0, 3, 0, 5]
     * go from 1 to 3, then to 4, which becomes -1.
     */
    public void advance(CellValue2 cursor) {
        if (cursor == null) {
            return;
        }
        do {
            cursor.setIndex(cursor.getIndex() + 1);
        } while (cursor.getIndex() < size && cursor.getValue() == 0.0);

        if (cursor.getIndex() >= size) {
            cursor.setIndex(-1);
        }
    }

    public Element2 next() {
        int index = cursor.getIndex();
        if (index < 0) {
            throw new NoSuchElementException();
        }
        current.setIndex(index);
        advance(cursor);
        return current;
    }

    public NonZeroIterator(ValueArray vector) {
        source = vector;
        size = vector.getDimension();
        current = new CellValue2(vector);
        cursor = new CellValue2(vector);

        // If the cursor's starting position holds zero, it is moved to the first nonzero position
        // so that hasNext is right before the first next.
        if (cursor.getValue() == 0.0) {
            advance(cursor);
        }
    }
}
