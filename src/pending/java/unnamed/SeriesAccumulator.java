package unnamed;

public class SeriesAccumulator extends Element2 {
    private final Terms source;
    public final SparseRealVector target;
    
    @Override
    public void accumulate(double value) {
        SparseRealVector.wrap(target).setEntry(source.getIndex(), value);
    }
    
    public SeriesAccumulator(SparseRealVector vector, Terms terms) {
        target = vector;
        source = terms;
    }
    
    @Override
    public int getCount() {
        return source.getIndex();
    }
    
    @Override
    public double getValue() {
        return source.getTerm();
    }
}
