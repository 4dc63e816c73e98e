/*
 * Holds fifteen header values for one frame, including flags, dimensions and format codes, set
 * once in the constructor and read through public final fields.
 */
package unnamed;

public class FrameHeader2 {

    public final boolean hasAlpha;
    public final byte depth;
    public final byte level;
    public final byte layer;
    public final byte compression;
    public final byte bitDepth;
    public final byte channel;
    public final byte filter;
    public final byte colorType;
    public final byte version;
    public final byte mode;
    public final byte flags;
    public final int width;
    public final int height;
    public final boolean interlaced;

    /**
     * The parameter order differs from the field declaration order, and many neighbouring
     * parameters are bytes, so swapping two arguments still compiles; callers must follow this
     * parameter order exactly.
     */
    public FrameHeader2(byte version, byte flags, byte depth, byte layer, byte channel, byte mode, int width, int height, byte bitDepth, byte colorType, byte compression, boolean interlaced, byte filter, boolean hasAlpha, byte level) {
        this.version = version;
        this.flags = flags;
        this.depth = depth;
        this.layer = layer;
        this.channel = channel;
        this.mode = mode;
        this.width = width;
        this.height = height;
        this.bitDepth = bitDepth;
        this.colorType = colorType;
        this.compression = compression;
        this.interlaced = interlaced;
        this.filter = filter;
        this.hasAlpha = hasAlpha;
        this.level = level;
    }
}
