/*
 * Checks that a preview extracted from a JPEG is scaled to fit the requested box, and that getSize
 * afterwards reports the full size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportSettingsTest {

    @TempDir
    Path dir;

    @Test
    void jpegPreviewFitsThePreviewSize() throws Exception {
        File jpeg = dir.resolve("IMG_0001.jpg").toFile();
        ImageIO.write(new BufferedImage(1200, 800, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        ExportSettings settings = new ExportSettings();
        BufferedImage preview = settings.extractPreview(jpeg, 700, 500, false);
        // The scale is min(700/1200, 500/800) = 0.583, so 800 rows become 466.7, giving 467.
        assertEquals(new Dimension(700, 467), new Dimension(preview.getWidth(), preview.getHeight()));
        assertEquals(new Dimension(1200, 800), settings.getSize());
    }
}
