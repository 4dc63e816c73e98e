/*
 * Holds the settings a raw decoder needs, set through the setters before decode runs, and turns
 * stream samples into a width by height raster of three 16-bit bands. decode creates the raster
 * and then calls either the subclass's decodeRaster or, when isTiled is false, readSamples, which
 * reads uncompressed samples from dataOffset. The tile fields, byte count and compression type are
 * kept for subclasses; this class itself only stores them.
 */
package unnamed;

import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;

/**
 * Base of the raster decoders the raw readers configure from their metadata:
 * the raster size, the sample depth and compression, where the samples start
 * (or the tiles lie) and the band each 2x2 colour filter position goes to.
 */
public abstract class CodestreamWriter {
    protected int width;
    protected int height;
    protected int type;
    protected int samplesPerPixel = 1;
    protected int byteCount;
    protected int tileWidth;
    protected int tileHeight;
    protected int tilesAcross;
    protected int tilesDown;
    protected int[] tileOffsets;
    protected long dataOffset;
    /**
     * Band for each position of the 2x2 filter, indexed by (y & 1) * 2 + (x & 1). The default puts
     * red at an even row and column, blue at an odd row and column, and green elsewhere.
     */
    protected int[] bandOffsets = {0, 1, 1, 2};
    // maps a sample to its linear value; null keeps samples as read
    protected int[] lookupTable;
    protected int sampleBits;

    public void setSampleBits(int bits) {
        sampleBits = bits;
    }

    public void setBitsPerSample(int bits) {
        setSampleBits(bits);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** The raster height, where a decoder keeps its own height for another thing. */
    public void setSpan(int height) {
        this.height = height;
    }

    public void setSamplesPerPixel(int samples) {
        samplesPerPixel = samples;
    }

    public void setCompression(int compression) {
        type = compression;
    }

    /** The colour (0 red, 1 green, 2 blue) of each position of the 2x2 filter pattern. */
    public void setCfaPattern(byte[] pattern) {
        // The pattern is read row by row to match that index, so readSamples needs at least four
        // entries.
        bandOffsets = new int[pattern.length];
        for (int i = 0; i < pattern.length; i++) {
            bandOffsets[i] = pattern[i];
        }
    }

    public void setByteCount(int count) {
        byteCount = count;
    }

    public void setDataOffset(long offset) {
        dataOffset = offset;
    }

    public void setTileWidth(int w) {
        tileWidth = w;
    }

    public void setTileHeight(int h) {
        tileHeight = h;
    }

    public void setTilesAcross(int n) {
        tilesAcross = n;
    }

    public void setTilesDown(int n) {
        tilesDown = n;
    }

    public void setTileOffsets(int[] offsets) {
        tileOffsets = offsets;
    }

    /** The linearization table. */
    public void setAuxiliaryData(int[] table) {
        lookupTable = table;
    }

    // positions the stream at the first sample, at a byte boundary
    protected void prepareRead(ImageReaderStream iis, WritableRaster raster, int bufferSize) throws IOException {
        iis.seek(dataOffset);
        iis.setBitOffset(0);
    }

    // the raster row the n-th row read goes to; rows are stored in order unless a decoder interlaces them
    public int rowIndex(int row, int height) {
        return row;
    }

    /** Decodes the samples of the stream into the three-band raster. */
    public abstract void decodeRaster(ImageReaderStream iis, WritableRaster raster, ImageReaderBase reader) throws IOException;

    /** Whether the samples are compressed ({@link #decodeRaster} reads them); else they are read as stored. */
    public boolean isTiled() {
        return true;
    }

    /** Reads the raster of {@code width} x {@code height} three-band 16-bit pixels. */
    public WritableRaster decode(ImageReaderStream iis, ImageReaderBase reader) throws IOException {
        // width and height must be set first; TYPE_USHORT holds samples up to 65535, and every
        // band of a new raster starts at 0.
        WritableRaster raster = Raster.createInterleavedRaster(DataBuffer.TYPE_USHORT, width, height, 3, null);
        if (isTiled()) {
            decodeRaster(iis, raster, reader);
        } else {
            readSamples(iis, raster, reader);
        }
        return raster;
    }

    // uncompressed samples, rows starting at byte boundaries: one per pixel into the band of
    // its filter colour, or one per band
    protected void readSamples(ImageReaderStream iis, WritableRaster raster, ImageReaderBase reader) throws IOException {
        prepareRead(iis, raster, -1);
        int[] pixel = new int[3];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                for (int s = 0; s < samplesPerPixel; s++) {
                    // Depths of 16 and 8 bits are read as whole unsigned units; any other depth,
                    // such as 12 or 14 bits, comes from the bit reader.
                    int value = sampleBits == 16 ? iis.readUnsignedShort()
                            : sampleBits == 8 ? iis.readUnsignedByte() : (int) iis.readBits(sampleBits);
                    // Values past the end of the table pass through unchanged, e.g. 5000 with a
                    // 4096-entry table stays 5000.
                    if (lookupTable != null && value < lookupTable.length) {
                        value = lookupTable[value];
                    }
                    if (samplesPerPixel == 1) {
                        // With one sample per pixel only the band of the filter colour is set:
                        // with the default pattern, x 3 and y 0 goes to band 1.
                        raster.setSample(x, y, bandOffsets[(y & 1) * 2 + (x & 1)], value);
                    } else if (s < 3) {
                        // Samples beyond the third are still read, which keeps the stream in step,
                        // but they are dropped.
                        pixel[s] = value;
                    }
                }
                if (samplesPerPixel > 1) {
                    raster.setPixel(x, y, pixel);
                }
            }
            // A row ending inside a byte skips the rest of that byte. E.g. three 12-bit samples
            // end halfway through the fifth byte, so the next row starts at the sixth.
            if (iis.getBitOffset() != 0) {
                iis.skipBytes(1);
            }
            // Progress is reported once per row as a percentage, e.g. y 49 of height 200 gives 25.
            reader.processImageProgress(100.0f * (y + 1) / height);
        }
    }

    public boolean isInitialized() {
        return true;
    }

    public boolean isFlipped() {
        return false;
    }
}
