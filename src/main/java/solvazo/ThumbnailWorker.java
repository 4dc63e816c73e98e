/*
 * Walks the photo sequence in the background and reports progress for each entry. For each entry
 * it computes brightness, hue and local exposure from a blurred crop of the preview image. A
 * preview not yet in memory is loaded at the app's preview size first. Entries still lacking a
 * preview, or lacking image settings, are skipped. On interruption or cancellation, brightness,
 * contrast, hue and saturation are cleared on every entry. A final progress call of 0 of 0 and a
 * selection refresh follow a normal or failed run.
 */
package solvazo;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import solvazo.photo.PhotoEntry;
import unnamed.BackgroundTask;
import unnamed.GaussianBlurFilter;
import unnamed.LayoutNode;
import unnamed.Transformer5;

class ThumbnailWorker extends BackgroundTask<String, Void> {
   final MainFrame owner;

   ThumbnailWorker(MainFrame owner, String id, boolean interruptable) {
      super(id, interruptable);
      this.owner = owner;
   }

   @Override
   protected String doInBackground() {
      boolean finished = false;
      try {
         try {
            for (int j=0; j < owner.getPhotoSequence().size(); j++) {
               // Checked once per entry, so cancellation takes effect between entries, not in the
               // middle of one.
               if (Thread.currentThread().isInterrupted() || isCancelled()) {
                  throw new InterruptedException();
               }
               MainFrame.showProgress2(Transformer5.reverseXorChars(""), Messages.lookup(LayoutNode.decodeString("")), j, owner.photos.size());
               PhotoEntry entry = owner.getPhotoSequence().get(j);
               BufferedImage image = entry.getPreviewImage();
               if (image == null) {
                  entry.loadPreviewImage(SolvaZoMain.previewWidth, SolvaZoMain.defaultHeight, false);
                  image = entry.getPreviewImage();
               }
               if (image != null && entry.getImageSettings() != null) {

                  // The settings give the crop as fractions of the preview: value0 and value1 are
                  // left and top, value2 and value3 are right and bottom. For example, 0.25, 0.1,
                  // 0.75, 0.6 on an 800 by 600 preview gives a 400 by 300 region at x 200, y 60.
                  BufferedImage sub = image.getSubimage((int) (entry.getImageSettings().getValue0() * image.getWidth()),
                        (int) (entry.getImageSettings().getValue1() * image.getHeight()),
                        (int) ((entry.getImageSettings().getValue2() - entry.getImageSettings().getValue0()) * image.getWidth()),
                        (int) ((entry.getImageSettings().getValue3() - entry.getImageSettings().getValue1()) * image.getHeight()));
                  // The crop is passed through scaleImage with 200 by 200 and bilinear
                  // interpolation, then blurred with a GaussianBlurFilter of 16, so all three
                  // measures below read the blurred copy.
                  sub = PhotoEntry.scaleImage(sub, 200, 200, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false);
                  GaussianBlurFilter gaussianBlurFilter = new GaussianBlurFilter(16.0f);
                  sub = gaussianBlurFilter.filter(sub, null);
                  double brightness = owner.brightnessDeviation(sub);
                  double hue = owner.averageHue(sub);
                  // Brightness is stored as twice the deviation, so a deviation of 0.3 is stored
                  // as 0.6.
                  entry.setBrightness(brightness * 2.0);
                  entry.setHue(hue);
                  entry.setLocalExposure(meanBrightness(sub));
                  // The selection is refreshed after each measured entry, so the view follows the
                  // progress.
                  owner.updateSelection();
               }
            }
            owner.cameraPanel2.getSettingsSection().updateFromSliders();
            finished = true;
         } catch (InterruptedException e) {
            // Interruption clears the values on every entry, including those already measured in
            // this run.
            for (int j = 0; j < owner.getPhotoSequence().size(); j++) {
               PhotoEntry entry = owner.getPhotoSequence().get(j);
               entry.setBrightness((Double) null);
               entry.setContrast((Double) null);
               entry.setHue((Double) null);
               entry.setSaturation((Double) null);
            }
         } catch (Throwable e) {
            // Any other failure is logged at debug level, and finished stays false.
            MainFrame.logger.debug(Transformer5.reverseXorChars(""), e);
         }
      } catch (Throwable e) {
         MainFrame.showProgress2(Transformer5.reverseXorChars(""), "", 0, 0);
         owner.updateSelection();
         throw e;
      }
      // finished chooses between two decoded messages for the last progress call; it is true only
      // when the loop and updateFromSliders completed.
      MainFrame.showProgress2(finished ? Transformer5.reverseXorChars("") : LayoutNode.decodeString(""), "", 0, 0);
      owner.updateSelection();
      return LayoutNode.decodeString("");
   }

   // the mean luma (0..1) of the region: band 1's measure in the selection panel
   private static double meanBrightness(BufferedImage image) {
      double sum = 0;
      for (int y = 0; y < image.getHeight(); y++) {
         for (int x = 0; x < image.getWidth(); x++) {
            int rgb = image.getRGB(x, y);
            // Unpacks red, green and blue from the packed RGB int and weights them 0.299, 0.587
            // and 0.114, scaled by 255. A white pixel adds 1.0 and a pure red pixel adds 0.299.
            sum += (0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff)) / 255.0;
         }
      }
      return sum / (image.getWidth() * image.getHeight());
   }

   /**
    * Nothing runs on completion; the final progress and selection updates already happen at the
    * end of doInBackground.
    */
   @Override
   protected void done() {
   }
   
}
