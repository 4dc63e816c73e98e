/*
 * Wraps each element's data in a BinaryEntry with a null first argument, in element order, and
 * keeps values and data as given.
 */
package unnamed;

/**
 * The strips or tiles of a written directory, the offsets they are given and the field that holds the offsets.
 */
public class DataOffsets {
    public final BinaryEntry[] segments;
    public final int[] values;
    public final Item2 data;

    public DataOffsets(ByteArrayValue[] elements, int[] values, Item2 data) {
        this.segments = new BinaryEntry[elements.length];
        for (int i = 0; i < elements.length; i++) {
            segments[i] = new BinaryEntry(null, elements[i].data);
        }
        this.values = values;
        this.data = data;
    }
}
