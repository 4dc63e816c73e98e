/*
 * Immutable header read from a BlockInputStream entirely in the constructor: six ints in the fixed
 * order version, channel count, row count, column count, depth, mode, then whatever skipBytes
 * discards, then a zero-terminated name. The stream must be positioned at the header start and is
 * left just past the terminator; the getters only return the stored fields.
 */
package unnamed;

import java.io.IOException;

public class ImageHeader2 {

    public ImageHeader2(BlockInputStream headerreader)
        throws IOException {
        version = headerreader.readInt();
        channelCount = headerreader.readInt();
        rowCount = headerreader.readInt();
        columnCount = headerreader.readInt();
        depth = headerreader.readInt();
        mode = headerreader.readInt();
        headerreader.skipBytes();
        StringBuilder stringbuilder = new StringBuilder();
        // the name is terminated by a zero byte
        while(true) {
            // Each byte is cast straight to a char, one char per byte, and the terminating zero
            // itself is never appended to the name.
            char c = (char)headerreader.readByte();
            if(c == '\0')
                break;
            stringbuilder.append(c);
        }
        name = stringbuilder.toString();
    }

    public int getVersion() {
        return version;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getDepth() {
        return depth;
    }

    public int getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public static final int DEPTH_DEFAULT = 24;
    public static final int MODE_PLAIN = 1;
    public static final int CODE_HEADER = 26127;
    public static final int CODE_TABLE = 26625;
    public static final int CODE_PALETTE = 26126;
    public static final int CODE_DATA = 26128;
    public static final int CODE_EXTENDED = 32772;
    private final int version;
    private final int channelCount;
    private final int columnCount;
    private final String name;
    private final int rowCount;
    private final int mode;
    private final int depth;
}
