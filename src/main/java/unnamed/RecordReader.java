/*
 * Loads the whole compound file into memory and indexes it once: the constructor reads header
 * fields, builds the allocation table, then reads the directory, the mini table and the mini
 * stream, in that order because each step uses the one before. names and readRecords then work on
 * those arrays only.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the streams of a compound document: a header, sectors chained by the allocation table, a directory of
 * 128-byte entries, and small streams kept in the mini stream.
 */
public final class RecordReader {
    private static final int END_OF_CHAIN = -2;

    private final ByteBuffer file;
    private final int sectorSize;
    private final int miniSectorSize;
    private final int miniCutoff;
    private final int[] fat;
    private final int[] miniFat;
    private final byte[] directory;
    private final byte[] miniStream;

    public RecordReader(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StringPoolL.copyTo(in, bytes);
        file = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        // Fewer than 512 bytes can't hold a header; the message carries only the file length.
        if (file.capacity() < 512 || file.getLong(0) != 0xE11AB1A1E011CFD0L) {
            throw new IOException(String.valueOf(file.capacity()));
        }
        // Sizes are stored as powers of two: a shift of 9 gives 512-byte sectors, 6 gives 64-byte
        // mini sectors.
        sectorSize = 1 << file.getShort(0x1E);
        miniSectorSize = 1 << file.getShort(0x20);
        miniCutoff = file.getInt(0x38);
        fat = readFat(file.getInt(0x2C), file.getInt(0x44));
        directory = chain(file.getInt(0x30), -1);
        miniFat = toInts(chain(file.getInt(0x3C), -1));
        // The root entry, first in the directory, holds the mini stream's start sector; without a
        // full entry the chain is empty.
        miniStream = chain(directory.length >= 128 ? ByteBuffer.wrap(directory).order(ByteOrder.LITTLE_ENDIAN).getInt(0x74) : END_OF_CHAIN, -1);
    }

    // the table's sectors: the first 109 listed in the header, the others in chained list sectors
    private int[] readFat(int count, int listSector) {
        int[] sectors = new int[count];
        // The last int of each list sector links to the next, so 512-byte sectors hold 127 numbers
        // each: entry 109 is the first slot of the first list sector, entry 236 follows the link.
        int perList = sectorSize / 4 - 1;
        for (int i = 0; i < count; i++) {
            if (i < 109) {
                sectors[i] = file.getInt(0x4C + 4 * i);
            } else {
                int index = (i - 109) % perList;
                if (i > 109 && index == 0) {
                    listSector = file.getInt(offset(listSector) + 4 * perList);
                }
                sectors[i] = file.getInt(offset(listSector) + 4 * index);
            }
        }
        // Concatenates every table sector into one array indexed by sector number.
        int[] table = new int[count * sectorSize / 4];
        for (int i = 0; i < count; i++) {
            for (int j = 0; j < sectorSize / 4; j++) {
                table[i * sectorSize / 4 + j] = file.getInt(offset(sectors[i]) + 4 * j);
            }
        }
        return table;
    }

    private int offset(int sector) {
        // Sector 0 starts one sector in, after the header: at 512 for 512-byte sectors.
        return (sector + 1) * sectorSize;
    }

    // the sectors of a chain, cut to the size (-1: whole sectors)
    private byte[] chain(int start, int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Negative entries end the chain; with a size, reading stops once enough bytes are in and
        // the surplus is cut off, so size 0 gives an empty array.
        for (int sector = start; sector >= 0 && (size < 0 || out.size() < size); sector = fat[sector]) {
            out.write(file.array(), offset(sector), sectorSize);
        }
        byte[] data = out.toByteArray();
        return size < 0 || size >= data.length ? data : java.util.Arrays.copyOf(data, size);
    }

    private byte[] miniChain(int start, int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int sector = start; sector >= 0 && out.size() < size; sector = miniFat[sector]) {
            out.write(miniStream, sector * miniSectorSize, miniSectorSize);
        }
        // copyOf cuts to size and pads with zero bytes if the chain ends early.
        return java.util.Arrays.copyOf(out.toByteArray(), size);
    }

    private static int[] toInts(byte[] data) {
        int[] values = new int[data.length / 4];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(values);
        return values;
    }

    /** The names of the directory's entries of that type (2: stream, 5: root). */
    public java.util.List<String> names(int type) {
        java.util.List<String> names = new java.util.ArrayList<String>();
        for (int entry = 0; entry + 128 <= directory.length; entry += 128) {
            // The stored length counts bytes including the two-byte terminator; it is capped at 64
            // bytes, 32 UTF-16 characters.
            int nameLength = Math.max(ByteBuffer.wrap(directory).order(ByteOrder.LITTLE_ENDIAN).getShort(entry + 0x40) - 2, 0);
            if (directory[entry + 0x42] == type) {
                names.add(new String(directory, entry, Math.min(nameLength, 64), StandardCharsets.UTF_16LE));
            }
        }
        return names;
    }

    /** Opens the stream of that name. */
    public InputStream readRecords(String name) throws IOException {
        ByteBuffer entries = ByteBuffer.wrap(directory).order(ByteOrder.LITTLE_ENDIAN);
        for (int entry = 0; entry + 128 <= directory.length; entry += 128) {
            int nameLength = Math.max(entries.getShort(entry + 0x40) - 2, 0);
            String entryName = new String(directory, entry, Math.min(nameLength, 64), StandardCharsets.UTF_16LE);
            // Only stream entries match, case-insensitively; the first match wins.
            if (entries.get(entry + 0x42) == 2 && entryName.equalsIgnoreCase(name)) {
                int start = entries.getInt(entry + 0x74);
                int size = entries.getInt(entry + 0x78);
                // Streams smaller than the cutoff live in the mini stream: with a 4096 cutoff a
                // 100-byte stream is read from two 64-byte mini sectors and cut to 100.
                return new ByteArrayInputStream(size < miniCutoff ? miniChain(start, size) : chain(start, size));
            }
        }
        throw new FileNotFoundException(name);
    }
}
