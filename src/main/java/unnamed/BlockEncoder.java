/*
 * Builds a table of int entries where each reserved range forms a chain: every entry holds the
 * index of the next one, and the last holds -2. BlockedValueArray then splits the table into
 * blocks, and writeTo writes them out in order. encode reserves the extra ranges the table needs
 * to describe its own storage and then rebuilds the blocks, so it must run after all other
 * reservations and before writeTo.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class BlockEncoder implements StreamWritable, SizedItem {
    public BlockEncoder(StreamContext config) {
        m_config = config;
        // Mode starts at -2 until setMode replaces it.
        m_mode = -2;
        m_buffer = new IntArrayTable();
        m_blocks = new BlockedValueArray[0];
    }

    public void setMode(int mode) {
        m_mode = mode;
    }

    /**
     * Appends count entries starting at the current table size and returns that start index. For a
     * size of 5 and a count of 3 it adds 6, 7 and -2 at indices 5 to 7 and returns 5. A count of
     * zero or less adds nothing.
     */
    public int reserveRange(int count) {
        final int result = m_buffer.size();
        if (count > 0) {
            int limit = count - 1;
            int next = result + 1;
            for (int i = 0; i < limit; ++i)
                m_buffer.add(next++);
            m_buffer.add(-2);
        }
        return result;
    }

    public int encode() {
        int fixedBlockCount = 0;
        int difatBlockCount = 0;
        // Loops until both counts stop changing, because the fixed block count covers a table that
        // includes those same blocks plus the getDifatSector ones, and that count in turn depends
        // on the fixed count.
        while (true) {
            final int fixedBlockCount1 =
                    BlockedValueArray.blockCountFor(m_config,
                            fixedBlockCount +
                                    difatBlockCount +
                                    m_buffer.size());
            final int difatBlockCount1 =
                    CompoundHeader.getDifatSector(m_config,
                            fixedBlockCount1);
            if (fixedBlockCount == fixedBlockCount1 &&
                    difatBlockCount == difatBlockCount1)
                break;
            fixedBlockCount = fixedBlockCount1;
            difatBlockCount = difatBlockCount1;
        }
        int result = reserveRange(fixedBlockCount);
        reserveRange(difatBlockCount);
        buildBlocks();
        return result;
    }

    public int getMode() {
        return m_mode;
    }

    public int getBlockCount() {
        return m_blocks.length;
    }

    public void buildBlocks() {
        m_blocks = BlockedValueArray.splitIntoBlocks(m_config,
                m_buffer.toArray());
    }

    /**
     * Writes nothing until buildBlocks has run, since m_blocks starts as an empty array.
     */
    public void writeTo(OutputStream stream)
            throws IOException {
        for (int i = 0; i < m_blocks.length; ++i)
            m_blocks[i].writeTo(stream);
    }

    private StreamContext m_config;
    private int m_mode;
    private IntArrayTable m_buffer;
    private BlockedValueArray[] m_blocks;
}
