/*
 * Adds up the sizes of written records without keeping any bytes.
 */
package unnamed;

public class SizeCounter implements Writer2 {
    private int size;

    public int getSize() {
        return size;
    }

    @Override
    public void write(ByteSerializable record) {
        size += record.size();
    }
}
