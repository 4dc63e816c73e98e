/*
 * Implementations write values in order, and select returns a writer confined to a block of size
 * bytes.
 */
package unnamed;

/**
 * An output of little-endian values that can hand out a writer for a block to be filled later.
 */
public interface ByteOutput extends DataWriter {
    DataWriter select(int size);
}
