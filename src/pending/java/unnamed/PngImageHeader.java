package unnamed;


import java.io.ByteArrayInputStream;
import java.io.IOException;

public class PngImageHeader extends PackedFlagsRecord {
    public PngImageHeader(int types, int offset, int length, byte[] bytes) throws MetadataException2, IOException {
        super(types, offset, length, bytes);
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        width = readInt(AffineTransformOp.I(""), stream, PngHeader.I(""));
        height = readInt(AffineTransformOp.I(""), stream, PngHeader.I(""));
        bitDepth = readUnsignedByte(AffineTransformOp.I(""), stream, PngHeader.I(""));
        colorType = readUnsignedByte(AffineTransformOp.I(""), stream, PngHeader.I(""));
        compressionMethod = readUnsignedByte(AffineTransformOp.I(""), stream, PngHeader.I(""));
        filterMethod = readUnsignedByte(AffineTransformOp.I(""), stream, PngHeader.I(""));
        interlaceMethod = readUnsignedByte(AffineTransformOp.I(""), stream, PngHeader.I(""));
    }

    public final int filterMethod;
    public final int compressionMethod;
    public final int colorType;
    public final int bitDepth;
    public final int height;
    public final int interlaceMethod;
    public final int width;
}
