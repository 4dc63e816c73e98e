/*
 * A cell transform that changes nothing. accept ignores its arguments, transform returns the
 * original value, and getValue returns the value fixed at construction.
 */
package unnamed;

public class PassThroughTransformer<T extends FieldElement<T>> implements CellTransform<T>
{
    private final T value;

    public void accept(int oTop, int oBottom, int nTop, int rIdx, int cIdx, int count) {
    }

    public T transform(int rIdx, int cIdx, T origValue) throws ArgumentException {
        return origValue;
    }

    public T getValue() {
        return value;
    }

    public PassThroughTransformer(T value) {
        this.value = value;
    }
}
