/*
 * Sets color gains on an image from its metadata, choosing between two sources. process uses the
 * chunk reader when useChunks accepts it, and otherwise falls back to the image metadata reader.
 * That reader prefers a present ColorGainEntry's red, green and blue gains over the red and blue
 * values in its fraction array. If neither is available, no gain is set.
 */
package unnamed;


public class PixelDataWriter extends ImageLoggingBase
{
  private static final LoggerWrapper logger = ImageLoggingBase.loggerFor(PixelDataWriter.class);

  public PixelDataWriter()
  {
    super(Category.DEFAULT);
  }

  public void process(ImageWrapper im) {
    logger.fine(Strings.decodeText(""), new Object[0]);
    ImageMetadata imageMetadata = (ImageMetadata)im.getMetadata();
    ImageMetadataReader3 metadataReader = imageMetadata.getMetadataReader();
    ChunkMetadataReader metadataReader2 = imageMetadata.getChunkReader();
    boolean needsPixelGains = useChunks(metadataReader2);

    if (needsPixelGains) {
      writeChunkMetadata(im, metadataReader2);
    } else {
      writeImageMetadata(im, metadataReader);
    }
  }

  private void writeChunkMetadata(ImageWrapper im, ChunkMetadataReader metadataReader)
  {
    logger.finer(LittleEndianDataInputStream.I(""));
    // Only the red and blue gains come from the chunk; green is left as it was.
    im.setRedGain(metadataReader.getDoubleAt0());
    im.setBlueGain(metadataReader.getDoubleAt8());
  }

  private void writeImageMetadata(ImageWrapper im, ImageMetadataReader3 metadataReader)
  {
    CodeType2 codeType = metadataReader.getCodeType();
    Fraction2[] imageGains = metadataReader.getFractions();
    ColorGainEntry childNode = metadataReader.getChildNode();
    if ((childNode != null) && (childNode.isPresent())) {
      int[] vals = childNode.getValues();
      // The log call reads vals[0] to vals[3], so a present entry must supply at least four
      // values.
      logger.finer(Strings.decodeText(""), new Object[] { codeType, im.getSourceName(), Integer.toHexString(childNode.getTypeCode()), Integer.valueOf(vals[0]), Integer.valueOf(vals[1]), Integer.valueOf(vals[2]), Integer.valueOf(vals[3]) });

      im.setRedGain(childNode.getRed());
      im.setGreenGain(childNode.getGreen());
      im.setBlueGain(childNode.getBlue());
    } else if (imageGains != null) {
      logger.finer(LittleEndianDataInputStream.I(""), codeType);
      // Index 0 is used as red and index 1 as blue; green is not set on this path.
      im.setRedGain(imageGains[0].doubleValue());
      im.setBlueGain(imageGains[1].doubleValue());
    }
  }

  private boolean useChunks(ChunkMetadataReader r) {
    // A null reader short-circuits to false, so the chunk reader may be absent from the metadata.
    return (r != null) && (r.hasXCChunk()) && ((r.getIntAt24() != 0) || (r.getIntAt16() == 1));
  }
}
