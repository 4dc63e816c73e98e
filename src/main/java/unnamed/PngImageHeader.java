/*
 * Reads the PNG image header fields from the record's bytes and prints them after the base
 * record's output. The constructor reads sequentially from one stream: width and height through
 * readIntField, then bitDepth, colorType, compression, filter and interlace method through
 * readField. The assignment order therefore has to follow the byte layout.
 */
package unnamed;


import java.io.ByteArrayInputStream;
import java.io.IOException;

public class PngImageHeader extends PackedFlagsRecord {
    public PngImageHeader(int types, int offset, int length, byte[] bytes) throws MetadataException2, IOException {
        super(types, offset, length, bytes);
        // The stream starts at index 0 of bytes; offset and length only go to the superclass
        // constructor.
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        width = readIntField(AffineTransformOp.I(""), stream, PngHeader.I(""));
        height = readIntField(AffineTransformOp.I(""), stream, PngHeader.I(""));
        bitDepth = readField(AffineTransformOp.I(""), stream, PngHeader.I(""));
        colorType = readField(AffineTransformOp.I(""), stream, PngHeader.I(""));
        compressionMethod = readField(AffineTransformOp.I(""), stream, PngHeader.I(""));
        filterMethod = readField(AffineTransformOp.I(""), stream, PngHeader.I(""));
        interlaceMethod = readField(AffineTransformOp.I(""), stream, PngHeader.I(""));
    }

    public final int filterMethod;
    public final int compressionMethod;
    public final int colorType;
    public final int bitDepth;
    public final int height;
    public final int interlaceMethod;
    public final int width;

    @Override
    public void print() {
        // The base record prints first, then this header's fields: the two dimensions on one line,
        // then depth and color type, then the three method values.
        super.print();
        System.out.println(DebugText.get("") + width + DebugText.get("") + height);
        System.out.println(DebugText.get("") + bitDepth + DebugText.get("") + colorType);
        System.out.println(DebugText.get("") + compressionMethod + DebugText.get("") + filterMethod + DebugText.get("") + interlaceMethod);
    }
}
