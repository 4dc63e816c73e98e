/*
 * Paints the image held in ExifToolClient.previewImage, reading it anew on every paint. The image
 * is scaled uniformly by the smaller of the two fit ratios. Nothing is drawn while it is null.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Shows the preview image, scaled to fit and centred.
 */
public class CanvasPanel extends JPanel {
    /** The opener (a launcher or a dialog) takes no part in painting. */
    public CanvasPanel(Object opener) {
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        BufferedImage image = ExifToolClient.previewImage;
        if (image == null)
            return;
        // Example: a 400x300 panel and an 800x400 image give scale 0.5, so a 400x200 image is
        // drawn at (0, 50).
        double scale = Math.min((double) getWidth() / image.getWidth(), (double) getHeight() / image.getHeight());
        int w = (int) (image.getWidth() * scale);
        int h = (int) (image.getHeight() * scale);
        g.drawImage(image, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, this);
    }
}
