/*
 * Declares four edge coordinates, a validity check and an int value.
 */
package unnamed;

public interface BlockExtent {
    int left();

    int top();

    int right();

    int bottom();

    boolean isValid();

    int getValue();
}
