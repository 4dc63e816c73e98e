/*
 * Vector-entry view over a sparse iterator's current position: index and value come from the
 * iterator, and setValue writes into the target vector at that index.
 */
package unnamed;

public class SeriesAccumulator extends Element2 {
    private final SparseIterator source;
    public final SparseRealVector target;
    
    @Override
    public void setValue(double value) {
        target.setEntry(source.key(), value);
    }
    
    public SeriesAccumulator(SparseRealVector vector, SparseIterator terms) {
        target = vector;
        source = terms;
    }
    
    @Override
    public int getIndex() {
        // Follows whichever entry the iterator points at now, so results change as it advances.
        return source.key();
    }
    
    @Override
    public double getValue() {
        return source.value();
    }
}
