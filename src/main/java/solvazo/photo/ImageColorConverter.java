/*
 * Converts BufferedImages between ICC color spaces with ColorConvertOp. convertToProfile and
 * convertToDefaultSpace feed convertToSpace, which always targets the main frame's cameraProfile
 * and hands off to convertColor. A null source space falls back to the main frame's colorSpace2,
 * and conversion runs only while SolvaZoMain.retryCount is 1. Otherwise, or on any failure, the
 * input image is returned unchanged. A reverseXorText string helper sits alongside.
 */
package solvazo.photo;

import unnamed.DecodeException;

import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;

import solvazo.SolvaZoMain;
import solvazo.MainFrame;

/**
 * Color space conversion of images
 */
public class ImageColorConverter {

    public static BufferedImage convertColor(BufferedImage image, ICC_ColorSpace sourceSpace, ICC_ColorSpace destSpace) {
        if (image == null) {
            return null;
        }
         if (sourceSpace == null) {
            sourceSpace = SolvaZoMain.mainFrame.colorSpace2;
        }
        // Both spaces must be non-null; with destSpace null the image passes through untouched.
        if (SolvaZoMain.retryCount == 1 && destSpace != null && sourceSpace != null) {
            try {
                ColorConvertOp op = new ColorConvertOp(sourceSpace, destSpace, new RenderingHints(RenderingHints.KEY_RENDERING,
                        RenderingHints.VALUE_RENDER_QUALITY));
                // Filtering into a null destination raster makes ColorConvertOp allocate one. The
                // result is wrapped in an opaque, non-premultiplied byte color model built on
                // destSpace.
                WritableRaster r = op.filter(image.getRaster(), null);
                ComponentColorModel colorModel = new ComponentColorModel(destSpace, false, false, Transparency.OPAQUE, DataBuffer.TYPE_BYTE);
                BufferedImage convertedImage = new BufferedImage(colorModel, r, colorModel.isAlphaPremultiplied(), null);
                image = convertedImage;
            } catch (Exception ex) {
                // Errors are logged and the original image is returned, so callers never see the
                // exception.
                MainFrame.logger.error(DecodeException.I(""), ex);
            }
        }
        return image;
    }

    /**
     * Convert from image color space to default space for all output
     *
     * @param inputImage
     * @return the converted image
     */
    public static BufferedImage convertToDefaultSpace(BufferedImage inputImage) {
        return convertToSpace(inputImage, SolvaZoMain.mainFrame.colorSpace2);
    }

    /**
     * Convert from supplied space to the main frame's destination space
     *
     * @param inputImage
     * @param space
     * @return the converted image
     */
    public static BufferedImage convertToSpace(BufferedImage inputImage, ICC_ColorSpace space) {
        // A null space is not an error here, because convertColor swaps it for colorSpace2.
        return convertColor(inputImage, space, SolvaZoMain.mainFrame.cameraProfile);
    }

    // walks the string from the end, xor-ing characters alternately with two keys
    public static String reverseXorText(Object a) {
        int c = (((3 ^ 5) << 4) ^ ((2 << 2) ^ 3));

        // The argument is cast to String, so a non-String throws ClassCastException and null
        // throws NullPointerException.
        String decipher_string = ((String) a);
        a = decipher_string;
        int str_length = decipher_string.length();
        char[] str_chars = new char[str_length];

        int key2 = ((3 << 3) ^ 5);
        int key1 = ((4 << 4) ^ (5 << 1));
        // Works in pairs from the end: the later character of each pair uses key1 and the earlier
        // one key2. For length 3, index 2 gets key1, index 1 gets key2, index 0 gets key1, and
        // then i drops below 0 and the loop breaks.
        for (int i = str_length - 1; i >= 0; i--) {
            char ch = ((String) a).charAt(i);
            char process_char;
            i--;
            process_char = (char) (ch ^ key1);
            str_chars[i + 1] = (char) process_char;
            if (i < 0) {
                break;
            }
            process_char = (char) (((String) a).charAt(i) ^ key2);
            str_chars[i] = (char) process_char;
        }
        return new String(str_chars);
    }

    public static BufferedImage convertToProfile(BufferedImage image, ICC_Profile profile) {
        ICC_ColorSpace space = null;
        // With a null profile, space stays null and later becomes colorSpace2 inside convertColor.
        if (profile != null) {
            space = new ICC_ColorSpace(profile);
        }
        return convertToSpace(image, space);
    }
}
