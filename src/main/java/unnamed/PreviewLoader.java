/*
 * Background task that loads and prepares the preview image for one file of an ExportDialog2
 * sequence. doInBackground extracts a preview sized to the preview panel and records the image
 * size on the dialog. It then updates the status label, scales the image to the dialog's preview
 * width keeping the aspect ratio, converts its colour space and caches it by file name. done shows
 * the image only if the slider still points at a file with the same name, so a late load for
 * another frame does not replace the current one.
 */
package unnamed;

import java.awt.RenderingHints;
import java.awt.color.ICC_ColorSpace;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.photo.ImageColorConverter;
import solvazo.photo.PhotoEntry;

public class PreviewLoader extends BackgroundTask<String, Void> {
   public BufferedImage preview = null;
   public final File file;
   public final ExportDialog2 panel;
   public final String name;

   public PreviewLoader(ExportDialog2 dialog, String title, boolean flag, File file, String s) {
      super(title, flag);
      this.panel = dialog;
      this.file = file;
      this.name = s;
   }

   @Override
   public void done() {
      this.panel.refreshLater();
      // refreshLater above runs in every case; nothing is shown if the task was cancelled or its
      // thread interrupted.
      if (!Thread.currentThread().isInterrupted() && !this.isCancelled()) {
         this.panel.updateInfoText();
         // A negative slider value means no frame is selected.
         if (this.panel.frameSlider.getValue() >= 0 && this.name.equals(this.panel.sourceFiles[this.panel.frameSlider.getValue()].getName())) {
            this.panel.setPreviewImage(this.preview);
         }

      }
   }

   @Override
   public String doInBackground() {
      ExportSettings settings = new ExportSettings();

      try {
         this.panel.openDialogLater();
         this.preview = settings.extractPreview(this.file, this.panel.previewPanel.getWidth(), this.panel.previewPanel.getHeight(), false);
      } catch (IOException e) {
         // On an IOException preview stays null; the size is read from settings again below in
         // both cases.
         this.panel.imageSize = settings.getSize();
         MainFrame.logger.debug("Could not load preview for file: " + this.file.getPath());
      }

      this.panel.imageSize = settings.getSize();
      // Gives up only when both are missing; with just a size, a blank image of the right shape is
      // made below.
      if (this.preview == null && this.panel.imageSize == null) {
         MainFrame.logger.debug("Could not load intermediary file: " + this.file.getPath());
      } else {
         this.panel.statusLabel.setText("<html>" + this.panel.detectedMode.toUpperCase() + " sequence [" + this.panel.frameCount + "], " + this.panel.shortText + "" + (this.panel.smoothing ? PcxReader.I("") : RotationState.decodeString("")) + ", " + (this.panel.exifText.isEmpty() ? "" : "" + this.panel.exifText + "") + this.panel.imageSize.width + "" + this.panel.imageSize.height + "</html>");
         this.panel.settingsButton.setEnabled(true);
         MainFrame.logger.debug("  Dimensions: " + this.panel.imageSize.width + "" + this.panel.imageSize.height);
         MainFrame.logger.debug("  ICC-Profile: " + this.panel.exifText);
         // Checked again before the costlier scaling and colour conversion.
         if (Thread.currentThread().isInterrupted() || this.isCancelled()) {
            return PcxReader.I("");
         }

         // Keeps the source aspect ratio at the fixed preview width, e.g. a 6000x4000 image with
         // previewWidth 300 gives aspect 1.5 and height 200.
         double aspect = this.panel.imageSize.getWidth() / this.panel.imageSize.getHeight();
         int height = (int)((double)this.panel.previewWidth / aspect);
         if (this.preview == null) {
            this.preview = new BufferedImage(this.panel.previewWidth, height, BufferedImage.TYPE_INT_ARGB);
         } else {
            this.preview = PhotoEntry.scaleImageCompatible(this.preview, this.panel.previewWidth, height, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
         }

         // The extra conversion from the dialog's ICC profile applies only to matching extensions;
         // every preview then gets the second conversion.
         if (FileNames.getExtension(this.file).toLowerCase().contains(RotationState.decodeString(""))) {
            this.preview = ImageColorConverter.convertColor(this.preview, new ICC_ColorSpace(this.panel.iccProfile), SolvaZoMain.mainFrame.colorSpace2);
         }

         this.preview = ImageColorConverter.convertColor(this.preview, SolvaZoMain.mainFrame.colorSpace2, SolvaZoMain.mainFrame.cameraProfile);
         this.panel.previewCache.put(this.file.getName(), this.preview);
      }

      return PcxReader.I("");
   }
}
