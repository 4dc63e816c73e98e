/*
 * Splits an input stream into fixed-size blocks and exposes them as one composite byte source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FrameSequenceReader extends CompositeByteSource
{
	
	public FrameSequenceReader(InputStream is, StreamContext c) throws IOException
	{
		List blockList = new ArrayList();
		ByteBlock b;
		do
		{
			// Only blocks that report complete are kept, and reading stops after the first block
			// that reports truncated.
			b = new ByteBlock(is, c.getBlockSize());
			if (b.isComplete())
				blockList.add(b);
		}
		while (!b.isTruncated());
		setSources((ByteSupplier[])blockList.toArray(new ByteBlock[blockList.size()]));
	}
}
