/*
 * Keeps the bytes of one tagged block, reads one value from them to find a matching entry among
 * headerTypes, and prints a text description of the block. parse must run before write for data,
 * headerOffset and child to be set; until then, write takes only the null-data branch.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.icc.IccTagDataTypes;

/**
 * Holds the raw data of a single header block.
 */
public class TileHeaderBlock implements ColorLimits, Loadable {
    public final int tag;
    public final int index;
    public final int version;
    public byte[] data = null;
    private int headerOffset;

    private IccTagDataTypes child = null;
    public final TextTriple owner;

    /**
     * Linear search that returns the first entry whose signature equals n, or null when none
     * matches.
     */
    private IccTagDataTypes findChild(int n) {
        for (int i = 0; i < headerTypes.length; i++)
            if (headerTypes[i].signature == n)
                return headerTypes[i];
        return null;
    }

    public TileHeaderBlock(int marker, int index, int version, TextTriple owner) {
        this.tag = marker;
        this.index = index;
        this.version = version;
        this.owner = owner;
    }

    public void write(PrintWriter out, String indent) throws ImageReadException, IOException {
        out.println(indent + HeaderStrings.decodeString("") + Integer.toHexString(tag) + TreePathUtil.decodeString("") + new String(new byte[]{}) + HeaderStrings.decodeString(""));
        // Without parsed data, only the null value is printed.
        if (data == null) {
            out.println(indent + TreePathUtil.decodeString("") + data);
        }
        else {
            out.println(indent + HeaderStrings.decodeString("") + data.length);
            out.println(indent + TreePathUtil.decodeString("") + Integer.toHexString(headerOffset) + HeaderStrings.decodeString("") + new String(new byte[]{}) + TreePathUtil.decodeString(""));

            // When no entry matched, a fixed message stands in for the child's name and dump.
            if (child == null)
                out.println(indent + HeaderStrings.decodeString("") + TreePathUtil.decodeString(""));
            else {
                out.println(indent + HeaderStrings.decodeString("") + child.name);
                child.dump(indent, data);
            }
        }
        out.println("");
        out.flush();

    }

    public void parse(byte[] data) throws MetadataException2, IOException {
        this.data = data;

        ByteReader2 bsrc = new ByteReader2(new ByteArrayInputStream(data), 'M');
        // The value read here is kept both as the printed offset and as the key passed to
        // findChild.
        this.headerOffset = bsrc.readValue(TreePathUtil.decodeString(""), HeaderStrings.decodeString(""));
        child = findChild(headerOffset);

    }

    public void dump(String indent) throws ImageReadException, IOException {
        // System.out is wrapped in a new writer that is flushed but never closed, so standard
        // output stays open.
        PrintWriter out = new PrintWriter(new OutputStreamWriter(System.out));
        write(out, indent);
        out.flush();
    }
}
