/*
 * Inherits every plain write from DataWriter and adds only createRegion.
 */
package unnamed;

/**
 * An output that can hand out a writer for the next bytes, to be filled in later.
 */
public interface RegionSink extends DataWriter {
    DataWriter createRegion(int size);
}
