package unnamed;


import javax.annotation.Nonnull;

public class ImageMetadataReader2 extends ImageLoggingBase {
   private static final String className = ImageMetadataReader2.class.getName();
   private static final LoggerWrapper log;

   public void process(@Nonnull ImageWrapper image) {
      log.fine(CompoundReader.I(""), image);
      RawMetadata metadata = (RawMetadata)image.getMetadata().getValue();
      if(metadata != null) {
         if(metadata.hasRedLevels() && metadata.hasBlueLevels()) {
            log.finest(LogText.decode(""));
            image.setRedGain((double)metadata.getRedLevels()[0] / 256.0D);
            image.setBlueGain((double)metadata.getBlueLevels()[0] / 256.0D);
         } else if(metadata.hasWhiteBalanceInfo()) {
            log.finest(CompoundReader.I(""));
            WhiteBalanceInfo xmpm = metadata.getWhiteBalanceInfo();
            if(xmpm != null && xmpm.isValid()) {
               int[] wb = xmpm.getGains();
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
