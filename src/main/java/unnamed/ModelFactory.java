/*
 * Picks a CodestreamWriter for a model name and decodes uncompressed raster samples. forModel
 * first tries the writer registered for the normalized name, then the shared fallbackModel for one
 * name prefix, and otherwise returns a fresh ModelFactory. The registry is filled once, in the
 * static block. decodeRaster reads one sample per pixel into a buffer of three shorts per pixel,
 * and rowIndex and getRowOffset let subclasses reorder or pad rows.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Provides the writer registered for a model name.
 *
 */
public class ModelFactory extends CodestreamWriter {
   
   public static @Nonnull CodestreamWriter forModel(final @Nonnull String model) {
	   LOG.fine(StringTable.decode((Object) ""), model);
	   
	   // Registry keys only match if they are stored in upper case with no surrounding whitespace,
	   // since only the normalized form is looked up.
	   String normalizedModel = model.toUpperCase().trim();
	   CodestreamWriter result = registry.get(normalizedModel);
	   if (result != null) {
		   // 1st try: use the registered writer for this model 
		   return result;
	   } else if (normalizedModel.startsWith(MethodNames.decode(""))) {
		   // 2nd try: models with this prefix share one writer
		   return fallbackModel;
	   } else {
		   // fallback: a new instance
		   return new ModelFactory();
	   }
   }

    private static final String CLASS_NAME = ModelFactory.class.getName();
    private static final LoggerWrapper LOG = LoggerWrapper.getLogger(ModelFactory.CLASS_NAME);
    private static final PixelReader2 standardModel = new PixelReader2();
    private static final DifferentialRasterDecoder alternateModel = new DifferentialRasterDecoder();
    private static final InterlacedReader emptyModel = new InterlacedReader();
    private static final InterlacedRasterReader fallbackModel = new InterlacedRasterReader();

    /**
     * Each registered writer is one shared instance, so every matching model gets the same object.
     * A later put with an equal key replaces the earlier one.
     */
    private static final Map<String, CodestreamWriter> registry = new HashMap<>();
    static {
      registry.put(StringTable.decode((Object) ""), standardModel);
      registry.put(MethodNames.decode(""), standardModel);

      registry.put(StringTable.decode((Object) ""), alternateModel);
      registry.put(MethodNames.decode(""), alternateModel);
      
      registry.put(StringTable.decode((Object) ""), standardModel);
      registry.put(MethodNames.decode(""), alternateModel);

      registry.put(StringTable.decode((Object) ""), alternateModel);
      registry.put(MethodNames.decode(""), emptyModel);

      registry.put(StringTable.decode((Object) ""), emptyModel);
      registry.put(MethodNames.decode(""), emptyModel);

      registry.put(StringTable.decode((Object) ""), alternateModel);
   }

   // Reads the samples uncompressed, sampleBits each, in rows that rowIndex places.
   @Override
   public void decodeRaster(final @Nonnull ImageReaderStream stream, final @Nonnull WritableRaster raster,
                            final @Nonnull ImageReaderBase reader) throws IOException {
      // The raster must be backed by a DataBufferUShort, or this cast throws ClassCastException.
      final short[] data = ((DataBufferUShort) raster.getDataBuffer()).getData();
      final int width = raster.getWidth();
      final int height = raster.getHeight();
      prepareRead(stream, raster, sampleBits);
      for (int y = 0; y < height; y++) {
         final int row = rowIndex(y, height);
         // Each pixel takes three shorts, so row r starts at r*width*3. Only one of the three is
         // written for each pixel.
         int pos = row * width * 3;
         for (int x = 0; x < width; x++) {
            int value = (int) stream.readBits(sampleBits);
            if (lookupTable != null) {
               value = lookupTable[value];
            }
            // Column and row parity pick one of four band offsets: x=1,row=0 gives index 1,
            // x=0,row=1 gives 2, and x=1,row=1 gives 3.
            data[pos + bandOffsets[x % 2 + row % 2 * 2]] = (short) value;
            pos += 3;
         }
         // Row padding is skipped in reads of at most 32 bits each, so a skip of 70 reads 32, 32,
         // then 6.
         for (int skip = getRowOffset(y, height); skip > 0; skip -= 32) {
            stream.readBits(Math.min(skip, 32));
         }
         reader.processImageProgress(100.0F * y / height);
      }
   }

   // Bits to skip after the n-th row read; none unless a model pads its rows.
   public int getRowOffset(final int row, final int height) {
      return 0;
   }

   public @Nonnull String toString() {
      return String.format(MethodNames.decode(""), System.identityHashCode(this));
   }
}
