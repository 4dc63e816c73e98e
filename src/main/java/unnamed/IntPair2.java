/*
 * Holds two shorts; SIZE is 4 because writeTo writes exactly two two-byte values, first then
 * second.
 */
package unnamed;

public final class IntPair2 {

    private int second;
    private int first;
    public static final int SIZE = 4;

    public void writeTo(DataWriter dataWriter) {
        dataWriter.writeShort(first);
        dataWriter.writeShort(second);
    }

    public IntPair2(DataSource dataInput) {
        first = dataInput.readShort();
        second = dataInput.readShort();
    }
}
