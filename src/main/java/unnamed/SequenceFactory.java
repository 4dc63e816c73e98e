/*
 * Builds a BufferedChunkReader sized by SizeCalculator from the byte suppliers for the offset
 * table's count. It then constructs Labels3 with the suppliers for itemIndex and that reader, and
 * returns the reader.
 */
package unnamed;

import java.io.IOException;

public final class SequenceFactory {
	public static ChunkReader createSequence(final StreamContext encoderConfig, final FrameSequenceReader frameSequenceReader, OffsetTable offsetTable, final int itemIndex) throws IOException {
		ByteSupplier[] bsA = frameSequenceReader.getByteSuppliers(offsetTable.getCount(), -1);
		final ChunkReader cr = new BufferedChunkReader(SizeCalculator.calculate(encoderConfig, bsA));
		new Labels3(encoderConfig, frameSequenceReader.getByteSuppliers(itemIndex, -1), cr);
		return cr;
	}
}
