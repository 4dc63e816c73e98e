/*
 * Lets a record part serialize itself into a DataWriter through writeTo.
 */
package unnamed;

/**
 * A part of a record that writes itself to a {@link DataWriter}.
 */
public interface Writable {
    void writeTo(DataWriter out);
}
