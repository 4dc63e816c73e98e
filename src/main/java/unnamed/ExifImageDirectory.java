/*
 * Image metadata tree whose header data comes from the configuration's writer, so the
 * configuration must be an IfdWriter. setStream records one ImageFrame from that header's data
 * offset and getIntAt88 value with the first image's size, while getImageSize reads its size from
 * the header's sub-block instead. Primary and top-level checks defer to the IFD itself.
 */
package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class ExifImageDirectory extends ImageMetadataTree {
   private static final long SERIAL_VERSION = 1795868418676854749L;

   public boolean isPrimaryCandidate(@Nonnull ExifIfd ifd) {
      return ifd.isPrimaryImage();
   }

   public void setStream(@Nonnull ImageReaderStream iis) {
      HeaderReader2 header = ((IfdWriter)this.configuration).getWriter();
      ExifIfd first = this.getFirstImage();
      // Each call appends another frame; the frame offset is the header's data offset plus 12.
      this.frames.add(new ImageFrame(iis, header.getDataOffset() + 12, header.getIntAt88(), first.getWidth(), first.getHeight()));
   }

   @Nonnull
   public HeaderReader2 getImageInfo() {
      return ((IfdWriter)this.configuration).getWriter();
   }

   @CheckForNull
   public ImageDataDirectory getPrimaryData() {
      // Null when there is no parent directory; a parent of another type fails the cast.
      return (ImageDataDirectory)this.getParentDirectory();
   }

   public boolean isTopLevel(@Nonnull ExifIfd ifd) {
      return ifd.isTopLevel();
   }

   @Nonnull
   public Dimension getImageSize() {
      FontTableInfo size = this.getImageInfo().getSubBlock();
      return new Dimension(size.getWidth(), size.getHeight());
   }

   public ExifImageDirectory(@Nonnull MetadataDirectory primaryIFD, @Nonnull ImageReaderStream iis, @Nonnull DirectoryContext context) {
      super(primaryIFD, iis, context);
   }
}
