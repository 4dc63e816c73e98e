/*
 * Views chosen rows and columns of another ProcessorContext: transform ignores its element
 * argument and returns base.elementAt(xIndices[row], yIndices[column]).
 */
package unnamed;

public class OffsetMapping extends PassThroughTransformer {
    public final int[] yIndices;
    public final int[] xIndices;
    public final ProcessorContext base;

    public OffsetMapping(ProcessorContext context, FieldElement element, int[] xIndices, int[] yIndices) {
        super(element);
        this.base = context;
        this.xIndices = xIndices;
        this.yIndices = yIndices;
    }

    @Override
    public FieldElement transform(int row, int column, FieldElement element) {
        // Row and column must be valid positions in the index arrays, or the lookup throws.
        return this.base.elementAt(this.xIndices[row], this.yIndices[column]);
    }
}
