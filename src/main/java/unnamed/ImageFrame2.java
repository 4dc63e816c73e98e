/*
 * Pairs a source file with its decoded image, which stays null until setImage is called, as
 * ImageLoadTask does after reading the file.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;

// A frame of a sequence: its image file and, once loaded, its image.
public class ImageFrame2 {

    private final File file;
    private BufferedImage image;

    public ImageFrame2(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public BufferedImage getImage() {
        return image;
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }
}
