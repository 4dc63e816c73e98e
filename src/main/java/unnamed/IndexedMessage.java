/*
 * Range type that passes ErrorMessages2.DIMENSION_MISMATCH and its two ints to BaseRange and keeps
 * one of those ints in a field.
 */
package unnamed;

public class IndexedMessage extends BaseRange {
    private final int index;

    public int getIndex() {
        return this.index;
    }
    
    public IndexedMessage(int index, int value) {
        super(ErrorMessages2.DIMENSION_MISMATCH, index, value);
        this.index = value;
    }
    
    private static final long serialVersionUID = -8415396756375798143L;
}
