/*
 * Sets an image's red and blue gains from white-balance attributes in its metadata's parent
 * directory. Attributes 4119 and 4120 take precedence over the info under 8256. A missing
 * directory leaves the image unchanged.
 */
package unnamed;


import javax.annotation.Nonnull;

public class ImageMetadataReader2 extends ImageLoggingBase {
   private static final String className = ImageMetadataReader2.class.getName();
   private static final LoggerWrapper log;

   public void process(@Nonnull ImageWrapper image) {
      log.fine(CompoundReader.I(""), image);
      // The cast assumes that the parent directory is an AttributeSet2.
      AttributeSet2 metadata = (AttributeSet2)image.getMetadata().getParentDirectory();
      if(metadata != null) {
         if(metadata.isAttr4119() && metadata.isAttr4120()) {
            log.finest(LogText.decode(""));
            // Raw values are divided by 256, so a stored 256 gives gain 1.0 and 384 gives 1.5.
            image.setRedGain((double)metadata.getAttrArray4119()[0] / 256.0D);
            image.setBlueGain((double)metadata.getAttrArray4120()[0] / 256.0D);
         } else if(metadata.isAttr8256()) {
            log.finest(CompoundReader.I(""));
            ExifTags xmpm = metadata.getWhiteBalanceInfo();
            if(xmpm != null && xmpm.hasImageWidth()) {
               // Index 0 is read as red and index 1 as blue.
               int[] wb = xmpm.getImageWidthValues();
               image.setRedGain((double)wb[0] / 256.0D);
               image.setBlueGain((double)wb[1] / 256.0D);
            }
         }
      }

   }

   public ImageMetadataReader2() {
      super(Category.DEFAULT);
   }

   static {
      log = LoggerWrapper.getLogger(className);
   }
}
