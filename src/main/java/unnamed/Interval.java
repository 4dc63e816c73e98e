/*
 * Exposes a record's length and three fields through accessors whose parameter names show row,
 * column and format index; the int field has no getter.
 */
package unnamed;

/**
 * A record holding a cell's value: its row, its column and its format index.
 */
public interface Interval {
    int getLength();

    void setAltIntValue(int row);

    short getAltShortValue();

    void setAltShortValue(short column);

    short getShortValue();

    void setShortValue(short formatIndex);
}
