package unnamed;

import java.util.Iterator;

/**
 * Iterates over the entries of a sparse vector.
 */
public class ItemIterator2 implements Iterator<Element2> {
    /**
     * The vector iterated over.
     */
    public final SparseRealVector owner;
    
    /**
     * Underlying cursor.
     */
    private final SparseIterator cursor;
    
    /**
     * Shared entry returned by {@link #next()}.
     */
    private final Element2 current;
    
    /**
     * Creates an iterator over the specified vector.
     *
     * @param vector the vector to iterate over.
     */
    public ItemIterator2(SparseRealVector vector) {
        this.owner = vector;
        this.cursor = SparseRealVector.getStorage(vector).iterator();
        this.current = new SeriesAccumulator(vector, cursor);
    }
    
    public boolean hasNext() {
        return this.cursor.hasNext();
    }
    
    public Element2 next() {
       this.cursor.advance();
        return this.current;
    }
    
    /**
     * This operation is not supported.
     */
    public void remove() {
       throw  new UnsupportedOperationException(FontTableInfo.decodeString(""));
    }
    
}
