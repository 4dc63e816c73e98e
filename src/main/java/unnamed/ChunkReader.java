/*
 * Implementations hold a compound file's blocks by index. getByteSuppliers follows a chain from a
 * start block, and setTable receives a Labels3 table.
 */
package unnamed;

import java.io.IOException;

/**
 * A list of the blocks of a compound file, from which the chains of blocks are taken.
 */
public interface ChunkReader {

    // drops the block at the index: the allocation table marks it unused
    void zap(int index);

    // takes the block at the index out of the list
    ByteSupplier remove(int index) throws IOException;

    // the blocks of the chain that starts at the given block
    ByteSupplier[] getByteSuppliers(int start, int headerStart) throws IOException;

    void setTable(Labels3 table) throws IOException;
}
