/*
 * Builds the fixed header block of a sector-based compound file in a byte buffer one block long.
 * The constructor fills the buffer with 0xFF bytes, then lays down constant fields at fixed
 * offsets through field objects built over that same buffer. It keeps references to the fields
 * that later calls update. createFatSectors and the setters patch those fields in place, and
 * writeTo emits the buffer as it stands, so every update has to happen before writing.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public class CompoundHeader extends CompoundBase implements StreamWritable {

    private static final byte FILL_BYTE = -1;

    private IntField numFatSectors;
    private IntField firstDirectorySector;
    private IntField firstDifatSector;
    private IntField numDifatSectors;
    private IntField firstMiniFatSector;
    private IntField numMiniFatSectors;
    private byte[] buffer;

    public CompoundHeader(StreamContext c) {
		super(c);
		buffer = new byte[c.getBlockSize()];

		Arrays.fill(buffer, FILL_BYTE);

		new LongValue(0, 0xE11AB1A1E011CFD0L, buffer);
		new IntField(0x08, 0, buffer);
		new IntField(0x0C, 0, buffer);
		new IntField(0x10, 0, buffer);
		new IntField(0x14, 0, buffer);
		new ShortField(0x18, (short) 0x3B, buffer);
		new ShortField(0x1A, (short) 3, buffer);
		new ShortField(0x1C, (short) 0xFFFE, buffer);
		new ShortField(0x1E, c.getSectorShift(), buffer);

		if (c.getBlockSize() == 4096) {
			// Zero everything past the first 512 bytes of a 4096-byte header
			for (int i = 512; i < buffer.length; i++) {
				buffer[i] = 0;
			}
		}

		new IntField(0x20, 6, buffer);
		new IntField(0x24, 0, buffer);
		new IntField(0x28, 0, buffer);
		numFatSectors = new IntField(0x2C, 0, buffer);
		// These start sectors begin at -2 until setFirstDirectorySector, setFirstMiniFatSector or
		// createFatSectors overwrite them.
		firstDirectorySector = new IntField(0x30, -2, buffer);
		new IntField(0x34, 0, buffer);
		new IntField(0x38, 0x00001000, buffer);
		firstMiniFatSector = new IntField(0x3C, -2, buffer);
		numMiniFatSectors = new IntField(0x40, 0, buffer);
		firstDifatSector = new IntField(0x44, -2, buffer);
		numDifatSectors = new IntField(0x48, 0, buffer);
    }

	public static int getDifatSector(StreamContext c, int s) {
		// Counts the blocks needed for FAT entries beyond the 109 the header holds: 109 or fewer
		// gives 0, and 150 asks BlockedValueArray for blocks covering 41 entries.
		return s > 109 ? BlockedValueArray.blocksFor(c, s - 109) : 0;
	}

    // The header holds up to 109 FAT sector entries; the rest go to DIFAT sectors
    public BlockedValueArray[] createFatSectors(int fatSectors, int firstOffset) {
		numFatSectors.setValue(fatSectors, buffer);

		int n = Math.min(fatSectors, 109);

		int pos = 76;
		// With fatSectors = 120 and firstOffset = 10, sector numbers 10 to 118 go to offsets 76,
		// 80, ... 508, which fills the header exactly to byte 511.
		for (int ix = 0; ix < n; ix++) {
			new IntField(pos, firstOffset + ix, buffer);
			pos += 4;
		}

		BlockedValueArray[] difats;

		if (fatSectors > 109) {
			int num = fatSectors - 109;

			// Continuing the example, the 11 remaining numbers 119 to 129 go into DIFAT blocks,
			// which are chained from sector 130, right after the FAT sectors.
			int[] entries = new int[num];
			for (int ix = 0; ix < num; ix++) {
				entries[ix] = firstOffset + ix + 109;
			}
			difats = BlockedValueArray.splitLinked(config, entries, firstOffset + fatSectors);

			firstDifatSector.setValue(firstOffset + fatSectors, buffer);
		} else {
			difats = BlockedValueArray.splitLinked(config, new int[0], 0);

			firstDifatSector.setValue(-2, buffer);
		}

		numDifatSectors.setValue(difats.length, buffer);



		return difats;
    }

    public void setNumMiniFatSectors(int n) {
        numMiniFatSectors.setValue(n, buffer);
    }

    public void setFirstMiniFatSector(int n) {
        firstMiniFatSector.setValue(n, buffer);
    }

    public void setFirstDirectorySector(int n) {
        firstDirectorySector.setValue(n, buffer);
    }

	@Override
    public void writeTo(OutputStream out)
		throws IOException {
        writeBytes(out, buffer);
    }
}
