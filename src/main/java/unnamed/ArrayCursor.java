package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public class ArrayCursor<T extends FieldElement<T>> {

    /**
     * The map iterated over.
     */
    public final IntHashMap<T> source;
    
    /**
     * The modification count of the map when this cursor was created.
     */
    private final int expectedModCount;
    
    /**
     * The index of the next table slot holding a key. Negative values mark
     * the end of the iteration.
     */
    private int index;
    
    /**
     * The index of the current table slot.
     */
    private int lastIndex;

    /**
     * Creates a cursor over the specified <code>int</code> hash map.
     *
     * @param intHashMap the <code>int</code> hash map to iterate over.
     */
    ArrayCursor(IntHashMap<T> intHashMap) {
        this.source = intHashMap;
        this.expectedModCount = IntHashMap.modCountOf(intHashMap);
        this.index = -1;
        // Initialize the index value to the first mapping.
        try {
            this.advance();
        } catch (NoSuchElementException e) {
            // No element.
        }
    }

    public boolean hasNext() {
        return index >= 0;
    }
    
 /**
 * @throws ConcurrentModificationException
 *           if the map is structurally modified during iteration.
 * @throws NoSuchElementException
 *           if no next element.
 */
     public void advance() throws ConcurrentModificationException, NoSuchElementException {
       if (expectedModCount != IntHashMap.modCountOf(this.source)) throw ExceptionFactory.concurrentModification(ErrorMessages2.MODIFIED_DURING_ITERATION);
       lastIndex = index;
       // Advance to the next value.
       try {
           while (IntHashMap.statesOf(this.source)[++index] != 1);
        } catch (ArrayIndexOutOfBoundsException exception) {
           index = -2;
           if (lastIndex < 0)
              throw ExceptionFactory.noSuchElement(ErrorMessages2.NO_MORE_ELEMENTS);
        }
    }
 
    /**
     * @throws ConcurrentModificationException
     *           if the map is structurally modified during iteration.
     * @throws NoSuchElementException if no next element.
     */
    public int currentInt() throws ConcurrentModificationException, NoSuchElementException {
       if (expectedModCount != IntHashMap.modCountOf(this.source)) throw ExceptionFactory.concurrentModification(ErrorMessages2.MODIFIED_DURING_ITERATION);
       if (lastIndex < 0)
          throw ExceptionFactory.noSuchElement(ErrorMessages2.NO_MORE_ELEMENTS);
       return IntHashMap.keysOf(source)[lastIndex];
    }

    /**
     * @throws ConcurrentModificationException
     *           if the map is structurally modified during iteration.
     * @throws NoSuchElementException
     *           if no next element.
     */
    public T currentItem() throws ConcurrentModificationException, NoSuchElementException {
       if (expectedModCount != IntHashMap.modCountOf(this.source))
          throw ExceptionFactory.concurrentModification(ErrorMessages2.MODIFIED_DURING_ITERATION);
       if (lastIndex < 0)
          throw ExceptionFactory.noSuchElement(ErrorMessages2.NO_MORE_ELEMENTS);
       return IntHashMap.valuesOf(source)[lastIndex];
    }
}
