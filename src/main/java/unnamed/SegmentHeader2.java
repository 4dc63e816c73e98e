/*
 * Builds a header record from raw bytes. After the superclass takes the bytes, a fresh stream over
 * them from offset 0 yields width, height and depth in that order, each read continuing where the
 * previous one stopped.
 */
package unnamed;


import java.io.ByteArrayInputStream;
import java.io.IOException;

public
class SegmentHeader2
extends PackedFlagsRecord
{
public final int width;
public final int height;
public final int depth;

public SegmentHeader2
	(final int segments,
	 int tileSegment,
	 final int compressionType,
	 final byte[] rawBytes) throws MetadataException2, IOException
{
	super (segments, tileSegment, compressionType, rawBytes);
	final ByteArrayInputStream inputStream = new ByteArrayInputStream (rawBytes);
	width = readIntField (StreamUtil.I (""),
	                                    inputStream, Guid.decodeText (""));
	height = readIntField (StreamUtil.I (""),
	                                     inputStream, Guid.decodeText (""));
	depth = readField (StreamUtil.I (""),
	                              inputStream, Guid.decodeText (""));
}
}
