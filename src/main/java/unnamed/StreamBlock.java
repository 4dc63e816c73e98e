/*
 * Exposes its streams as StreamWritable and accepts its starting offset.
 */
package unnamed;

/** A document of a compound file written in small blocks. */
public interface StreamBlock {
    StreamWritable[] getStreams();

    // the document's first small block
    void setOffset(int offset);
}
