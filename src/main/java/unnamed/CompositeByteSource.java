/*
 * Keeps byte suppliers by index and a block table that can be set once; block fetches go through
 * the table, which is handed this object.
 */
package unnamed;

import java.io.IOException;

/**
 * A list of the blocks that a stream was read into.
 */
public abstract class CompositeByteSource implements ChunkReader {
    private ByteSupplier[] sources = new ByteSupplier[0];
    private Labels3 table;

    /**
     * Stores the array itself, so zap and remove later change the caller's array.
     */
    protected void setSources(ByteSupplier[] sources) {
        this.sources = sources;
    }

    /**
     * Indexes out of range are ignored silently.
     */
    public void zap(int index) {
        if (index >= 0 && index < sources.length) {
            sources[index] = null;
        }
    }

    /**
     * Each slot can be taken only once: a second remove, or a remove after zap, throws
     * IOException.
     */
    public ByteSupplier remove(int index) throws IOException {
        if (index < 0 || index >= sources.length || sources[index] == null) {
            throw new IOException();
        }
        ByteSupplier result = sources[index];
        sources[index] = null;
        return result;
    }

    public ByteSupplier[] getByteSuppliers(int start, int headerStart) throws IOException {
        // setTable must have run first; otherwise IOException is thrown.
        if (table == null) {
            throw new IOException();
        }
        return table.fetchBlocks(start, headerStart, this);
    }

    public void setTable(Labels3 table) throws IOException {
        // A second setTable throws, even with the same table.
        if (this.table != null) {
            throw new IOException();
        }
        this.table = table;
    }
}
