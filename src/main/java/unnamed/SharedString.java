/*
 * Holds one table string with its formatting runs and extended bytes. The stream constructor reads
 * them in stored order, and write puts them back. equals compares all three while hashCode uses
 * only the text, which stays consistent because equal strings have equal text.
 */
package unnamed;

import java.util.Arrays;

/**
 * A string of the shared string table: its text, with the formatting runs and the
 * extended (phonetic) data kept as read.
 */
public class SharedString {
    private static final int HIGH_BYTE = 0x01;
    private static final int EXTENDED = 0x04;
    private static final int RICH_TEXT = 0x08;

    private final String text;
    /** Character index and font index of each formatting run. */
    private final int[] runs;
    private final byte[] extended;

    public SharedString(String text) {
        this.text = text;
        this.runs = new int[0];
        this.extended = new byte[0];
    }

    public SharedString(DataInput in) {
        // The fields come in a fixed order: character count, then flag byte, then the run count
        // only if RICH_TEXT is set and the extended length only if EXTENDED is set, then the
        // characters, the runs and the extended bytes. For example, flags 0x09 select readUnicode
        // and a run count, with no extended length.
        int charCount = in.readUShort();
        int flags = in.readUByte();
        int runCount = (flags & RICH_TEXT) != 0 ? in.readUShort() : 0;
        int extLength = (flags & EXTENDED) != 0 ? in.readInt() : 0;
        text = (flags & HIGH_BYTE) == 0 ? StringCodec.readCompressed(in, charCount) : StringCodec.readUnicode(in, charCount);
        // Two values per run, so three runs read six unsigned shorts.
        runs = new int[runCount * 2];
        for (int i = 0; i < runs.length; i++) {
            runs[i] = in.readUShort();
        }
        extended = new byte[extLength];
        in.readFully(extended);
    }

    public String getKey() {
        return text;
    }

    public void write(ClassWriter out) {
        out.writeShort(text.length());
        // A string with no runs and no extended data is written through writeString alone, without
        // the flag byte below.
        if (runs.length == 0 && extended.length == 0) {
            out.writeString(text);
            return;
        }
        // The high-byte flag is taken from the text's current content, not kept from the flags
        // that were read.
        boolean unicode = StringCodec.needsUnicode(text);
        out.writeByte((unicode ? HIGH_BYTE : 0) | (runs.length > 0 ? RICH_TEXT : 0) | (extended.length > 0 ? EXTENDED : 0));
        if (runs.length > 0) {
            // Writes the run count, which is half the stored array length.
            out.writeShort(runs.length / 2);
        }
        if (extended.length > 0) {
            out.writeInt(extended.length);
        }
        if (unicode) {
            StringCodec.writeUnicode(text, out);
        } else {
            StringCodec.writeCompressed(text, out);
        }
        for (int r : runs) {
            out.writeShort(r);
        }
        out.write(extended);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SharedString)) {
            return false;
        }
        SharedString other = (SharedString) o;
        return text.equals(other.text) && Arrays.equals(runs, other.runs) && Arrays.equals(extended, other.extended);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }
}
