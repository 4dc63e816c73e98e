/*
 * Collects the streams of a list of blocks into one flat sequence and writes them back out in that
 * order. For each non-empty block it reserves an encoder range and records that range's offset on
 * the block. The constructor does all the work: after the loop it calls buildBlocks, stores the
 * entry count in the header through setStatus and caches the total length. getLength,
 * getBlockCount and writeTo only read that state.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Writer encoding blocks of {@link StreamWritable}s.
 */
public class BlockedBitstream implements StreamWritable, SizedItem
{
    private BlockEncoder encoder;
    private OffsetTable header;
    private int          length;
    private List         entries;

    public BlockEncoder getEncoder()
    {
        return encoder;
    }

    public void writeOffset(int offset)
    {
        header.setCount( offset );
    }
    
    public BlockedBitstream(StreamContext context, List codeBlocks, OffsetTable headerValue)
    {
        this.encoder = new BlockEncoder(context);
        this.entries = new ArrayList();
        this.header = headerValue;

        for (Iterator it = codeBlocks.iterator(); it.hasNext();)
        {
            StreamBlock block = (StreamBlock) it.next();
            StreamWritable[] codes = block.getStreams();
            // A block with no streams reserves nothing and is marked with offset -2 instead of a
            // reserved position.
            if (codes.length == 0)
            {
                block.setOffset(-2);
                continue;
            }
            block.setOffset( encoder.reserveRange(codes.length) );
            for (int i = 0; i < codes.length; i++)
                entries.add(codes[i]);
        }
        encoder.buildBlocks();

        headerValue.setStatus(entries.size());
        this.length = ChunkSequencer.computeLength(context,entries);
    }

    public int getLength()
    {
        return length;
    }

    public void writeTo(OutputStream target) throws IOException
    {
        for (Iterator it = entries.iterator(); it.hasNext();)
        {
            StreamWritable writable = (StreamWritable) it.next();
            writable.writeTo(target);
        }
    }

    public int getBlockCount()
    {
        // Rounds up to whole 16-unit blocks: length 33 gives (33 + 15) / 16 = 3, while length 32
        // gives exactly 2.
        return (length + 15)
                / 16;
    }
}
