/*
 * Implementations give row positions in [0..1] and spread values between a column's first and last
 * entries; process and transform both only call search, so overriding search changes all three.
 */
package unnamed;

import java.util.Vector;

/**
 * Spreads a column of values over a series of rows along a curve of positions in [0..1].
 */
public interface ItemStore {
    void setItems(Vector items);

    /** The positions in [0..1] of count rows. */
    Vector getItem(int count);

    /** The values spread between the first and last of inData, by the kind of data named by type. */
    Vector search(Vector inData, String type);

    default Vector process(Vector inData, String type) {
        return search(inData, type);
    }

    default Vector transform(Vector inData, String type) {
        return search(inData, type);
    }
}
