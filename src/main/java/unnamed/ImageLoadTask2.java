/*
 * Background task that renders a preview strip for its export dialog. doInBackground marks the
 * dialog busy and builds a strip, either from all source files or from the percentage range set by
 * the two sliders. Its finally block then scales the strip to the preview size, converts colors
 * when an ICC profile is set, and hands off to the Swing thread. done zeroes the dialog's progress
 * bar and hides the preview panel.
 */
package unnamed;


import java.awt.RenderingHints;
import java.awt.color.ICC_ColorSpace;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;
import solvazo.photo.ImageColorConverter;
import solvazo.photo.PhotoEntry;

public class ImageLoadTask2 extends BackgroundTask<String, Void> {

    public final ExportDialog owner;
    public final boolean fitToWidth;

    public BufferedImage image = null;

    public ImageLoadTask2(ExportDialog exportDialog, String diagnosticsInfo, boolean b, boolean fitToWidth) {
        super(diagnosticsInfo, b);
        owner = exportDialog;
        this.fitToWidth = fitToWidth;
    }

    @Override
    public void done() {
        owner.progressBar.setMaximum(0);
        owner.progressBar.setValue(0);
        owner.previewPanel.setVisible(false);

    }

    @Override
    public String doInBackground() {
        owner.scheduleShow();
        owner
                .busy = true;
        // invokeLater queues StartRunnable to run later on the Swing event thread.
        SwingUtilities.invokeLater(new StartRunnable(this));
        try {
            if (owner
                    .rangeStartSlider.getValue() > 0 || owner
                    .rangeEndSlider.getValue() < 100) {
                // Multiplying before dividing keeps integer precision; for example, 50 files with
                // sliders at 20 and 60 copy indexes 10 up to 30, exclusive, giving 20 files.
                final File[] range = Arrays.copyOfRange(owner
                                .sourceFiles, owner
                                .sourceFiles.length * owner
                                .rangeStartSlider.getValue() / 100,
                        owner
                                .sourceFiles.length * owner
                                .rangeEndSlider.getValue() /
                                100);
                MainFrame.logger
                        .debug("" + range.length);
                image = owner
                        .buildStrip(range, true, owner
                                .previewWidth, owner.previewHeight);

            } else {
                image = owner
                        .buildStrip
                                (owner.sourceFiles, true, owner
                                        .previewWidth, owner.previewHeight);
            }
            // This return completes only after the finally block below has run.
            if (image == null) return PcxReader.I("");

        } catch (Exception e) {
            MainFrame.logger
                    .error(LittleEndianDataInputStream.I(""), e);

        } finally {
            // previewHeightR holds the width-to-height ratio and previewWidthR the resulting
            // preview height; a 1600x1200 image with previewWidth 800 gives ratio 1.333 and height
            // 600.
            final double previewHeightR = owner.imageSize.getWidth() / owner.imageSize.getHeight();
            final int previewWidthR = (int) (owner
                    .previewWidth / previewHeightR);
            if (image != null) {
                owner.previewImage = PhotoEntry.scaleImageCompatible(image, owner
                        .previewWidth, previewWidthR, RenderingHints.VALUE_INTERPOLATION_BILINEAR, false, true);
                if (owner.iccProfile != null) {
                    // When fitToWidth is set, the image is first converted from the dialog's ICC
                    // profile into colorSpace2; in either case it then goes from colorSpace2 to
                    // the camera profile.
                    if (fitToWidth) {
                        owner.previewImage = ImageColorConverter.convertColor(owner.previewImage, new
                                ICC_ColorSpace(owner.iccProfile), SolvaZoMain.mainFrame
                                .colorSpace2);
                    }
                    owner.previewImage = ImageColorConverter
                            .convertColor(owner
                                    .previewImage, SolvaZoMain.mainFrame
                                    .colorSpace2, SolvaZoMain
                                    .mainFrame.cameraProfile);
                }
            } else {
                owner.previewImage = null;

            }
            owner.scheduleOpen();
            SwingUtilities.invokeLater(new
                    FinishRunnable(this));
            owner
                    .busy = false;
        }
        return PcxReader.I("");
    }
}
