/*
 * Read-only view of a value with its count, dimensions, index, scale, text and type.
 */
package unnamed;

public interface ValueSource {
    int getCount();
    SourceFactory getType();
    String getText();
    boolean isEmpty();
    int getWidth();
    int getHeight();
    Object getValue();
    int getIndex();
    double getScale();
}
