/*
 * Supplies a sample count and an untyped descriptor for taking a snapshot.
 */
package unnamed;

/**
 * What a snapshot is taken of: its sample count and its descriptor.
 */
public interface SnapshotSource {
    int getSampleCount();

    Object getDescriptor();
}
