/*
 * Data stream with length, stride and index bounds that can be sliced, offset, resized or cut to a
 * rectangular subset.
 */
package unnamed;

public interface SizedValue extends DataStream {
    DataStream slice(int offset, int end);
    int getLength();
    boolean isFixed();
    boolean isValid();
    SizedValue withOffset(int baseOffset);
    SizedValue withLength(int length);
    int getStride();
    int getMinIndex();
    int getMaxIndex();
    int getStart();
    int getEnd();
    SizedValue subset(int x, int y, int width, int height);
}
