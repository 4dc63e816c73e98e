/*
 * Read-only iterator over positions 0 to size-1 of a ValueArray. next reuses one CellValue2 and
 * only moves its index, so every call returns the same object; copy what you need from it before
 * calling next again.
 */
package unnamed;

import java.util.Iterator;

public class RangeIterator implements Iterator<Element2>
{
    public final ValueArray source;
    public final int size;
    private int index;
    private CellValue2 current;
    
    @Override
    public void remove() {
        throw new ReadOnlyException();
    }
    
    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }
    
    @Override
    public Element2 next() {
        // next makes no bounds check of its own, so callers rely on hasNext.
        this.current.setIndex(this.index++);
        return this.current;
    }
    
    public RangeIterator(final ValueArray source, final int size) {
        super();
        this.source = source;
        this.size = size;
        this.index = 0;
        this.current = new CellValue2(source);
    }
}
