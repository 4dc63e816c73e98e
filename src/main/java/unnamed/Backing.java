/*
 * A cell interface whose getters expose the cell's geometry, scale, sources and value record, and
 * whose setters replace the value with a blank, a number, a boolean, text or an error code.
 */
package unnamed;

/**
 * A cell of a sheet.
 */
public interface Backing {
    /** The cell's type. */
    int getCount();

    int getWidth();

    int getHeight();

    double getScale();

    LabelTable getSource();

    boolean isEmpty();

    /** The error code of an error cell. */
    int getIndex();

    ReferenceTable getConfigSource();

    void setBlank();

    void setValue(double value);

    void setValue(boolean value);

    void setValue(String value);

    void setErrorValue(int code);

    /** The record holding the cell's value; a formula cell's is a CachedDelegate. */
    Object getCached();
}
