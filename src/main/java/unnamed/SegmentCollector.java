/*
 * A block callback that adds every decoded segment, in order, to a caller-owned list. A segment
 * with marker 65505 (0xFFE1) whose data starts with EXIF_PREFIX is also added to a second list.
 * Encoded blocks are recorded as byte pairs. isReady always reports true.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SegmentCollector implements BlockCodec{
	private final ArrayList segments;
	private final JpegMetadataWriter reader;
	private final List taggedSegments;

	public boolean decodeBlock(int marker, byte[] id, int length, byte[] header, byte[] data) throws MetadataException2, IOException{
		// Other markers, and marker 65505 without the prefix, both become raw segments. A prefixed
		// one becomes a TaggedSegment, and the same object goes into both lists.
		if (marker != 65505){
			segments.add(new RawSegmentsWriter(marker, id, header, data));
		}
		else if (!AbstractMetadataCodec.hasPrefix(data, MetadataReader2.EXIF_PREFIX)){
			segments.add(new RawSegmentsWriter(marker, id, header, data));
		}
		else{
			WritableSource segment = new TaggedSegment(marker, id, header, data);
			segments.add(segment);
			taggedSegments.add(segment);
		}
		return true;
	}

	public void encodeBlock(int i1, byte[] abyte0, byte[] abyte1){
		segments.add(new PairedBytes(abyte0, abyte1));
	}

	public boolean isReady(){
		return true;
	}

	/**
	 * The lists are stored rather than copied, so the results land in the caller's lists.
	 */
	public SegmentCollector(JpegMetadataWriter par1, ArrayList par2, List par3){
		this.reader = par1;
		this.segments = par2;
		this.taggedSegments = par3;
	}
}
