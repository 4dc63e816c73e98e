/*
 * Loads a fixed set of images and icons from class-path resources when the object is constructed,
 * and keeps them in public fields for other code to read afterwards. Each picture is fetched with
 * getClass().getResource and passed to ScaleSizes with a target width from 15 to 30, or with no
 * width in one case. It is then either kept as a BufferedImage or wrapped in an ImageIcon. After
 * the pictures, the constructor resolves one more resource through MainFrame and exposes it as a
 * File in resourceFile, copying it to a temporary file when its URL text starts with a given
 * prefix. A static helper XORs the characters of a string with two alternating keys.
 */
package solvazo;

import unnamed.DOMSerializer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Date;

import javax.swing.ImageIcon;

import unnamed.ComponentCodingParams;

/**
 * Holds no logic beyond its constructor and one static helper; every loaded image lives in a
 * public, non-final field, so callers can read or replace any of them directly.
 */
public class ToolbarIcons {

    /**
     * The constructor assigns every image field in this block. The middle number in each name
     * matches the width passed to loadImageWidth for it, so image24_04 is loaded at 24 and
     * icon16_02 at 16. image_01 is the only one loaded without a width.
     */
    public BufferedImage image24_04;
    public BufferedImage image24_03;
    public BufferedImage image24_21;
    /**
     * Set last in the constructor, to either a temporary copy that is marked for deletion when the
     * JVM exits, or a File built from the resource URL's path part. It stays null if the temporary
     * file cannot be created.
     */
    public File resourceFile;
    public ImageIcon icon20_33;
    /** the status label's icon while a sequence is being set up (ProcessWorker). */
    public ImageIcon busyIcon;
    public ImageIcon icon20_21;
    public ImageIcon icon20_02;
    public BufferedImage image24_10;
    public ImageIcon icon24_02;
    public ImageIcon icon16_06;
    public BufferedImage image24_12;
    public ImageIcon icon16_02;
    public ImageIcon icon20_32;
    public ImageIcon icon16_01;
    public ImageIcon icon20_43;
    public ImageIcon icon24_01;
    public ImageIcon icon20_14;
    public ImageIcon icon20_23;
    public ImageIcon icon20_31;
    public BufferedImage image24_11;
    public ImageIcon icon20_09;
    public ImageIcon icon20_10;
    public BufferedImage image24_18;
    public BufferedImage image24_20;
    public BufferedImage image20_03;
    public ImageIcon icon16_03;
    public BufferedImage image24_01 = null;
    public BufferedImage image24_02;
    public ImageIcon icon20_35;
    public BufferedImage image_01;
    public ImageIcon icon20_05;
    public ImageIcon icon20_26;
    public BufferedImage image24_13;
    public ImageIcon icon20_25;
    public ImageIcon icon20_12;
    public ImageIcon icon20_40;
    public ImageIcon icon20_29;
    public BufferedImage image24_06;
    public ImageIcon icon20_44;
    public BufferedImage image24_15;
    public ImageIcon icon16_08;
    public ImageIcon icon20_17;
    public BufferedImage image24_08;
    public ImageIcon icon20_46;
    public BufferedImage image24_19;
    public ImageIcon icon20_03;
    public BufferedImage image20_01;
    public ImageIcon icon20_16;
    public BufferedImage image24_07;
    public ImageIcon icon20_06;
    public ImageIcon icon20_04;
    public ImageIcon icon20_37;
    public ImageIcon icon20_07;
    public ImageIcon icon15_01;
    public ImageIcon icon20_08;
    public ImageIcon icon20_41;
    public BufferedImage image24_16;
    public BufferedImage image24_09;
    public ImageIcon icon20_22;
    public BufferedImage image24_17;
    public ImageIcon icon20_11;
    public ImageIcon icon20_20;
    public BufferedImage image24_14;
    public ImageIcon icon20_19;
    public BufferedImage image24_05;
    public ImageIcon icon20_28;
    public ImageIcon icon16_07;
    public ImageIcon icon20_36;
    public ImageIcon icon20_13;
    public ImageIcon icon20_27;
    public BufferedImage image30_01;
    public BufferedImage image20_02;
    public ImageIcon icon20_15;
    public ImageIcon icon20_18;
    public ImageIcon icon20_42;
    public ImageIcon icon20_34;
    public ImageIcon icon20_01;
    public ImageIcon icon20_24;
    public ImageIcon icon20_45;
    public ImageIcon icon20_38;
    public ImageIcon icon16_05;
    public ImageIcon icon20_39;
    public ImageIcon icon20_30;
    public ImageIcon icon16_04;
    // the button beside the timelapse dialog's progress bar
    public ImageIcon buttonIcon;
    

    /**
     * Work runs strictly in order: the pictures are loaded first, then resourceFile is resolved.
     * Any exception from a load aborts construction, so a caller never receives a partly filled
     * instance.
     */
    public ToolbarIcons() {
        // Cleared before loading begins; it receives its real value only in the final branch of
        // the constructor.
        resourceFile = null;
        
        // Each entry follows the same pattern: resolve the resource relative to this class, let
        // ScaleSizes load it at the given width, then wrap the result in an ImageIcon for Swing
        // components. getInstance is called anew for every load rather than being stored in a
        // local.
        icon20_01 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_02 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_03 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_04 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_05 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_06 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_07 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_08 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_09 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_10 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_11 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_12 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_13 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_14 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));

        // A plain BufferedImage rather than an ImageIcon, and the only picture loaded at width 30.
        image30_01 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 30);

        icon16_01 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 16));
        icon16_02 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 16));
        icon16_03 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 16));
        icon16_04 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 16));

        // The only picture loaded through loadImage with no width argument, unlike every other
        // entry in this constructor.
        image_01 = ScaleSizes.getInstance().loadImage(getClass().getResource(DOMSerializer.I("")));

        // This run of 21 images at width 24 is kept as raw BufferedImage objects, so callers can
        // draw or derive from them directly instead of receiving a Swing icon.
        image24_01 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24);
        image24_02 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 24);
        image24_03 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24);
        image24_04 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 24);
        image24_05 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24);
        image24_06 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 24);
        image24_07 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24);
        image24_08 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 24);
        image24_09 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24);
        image24_10 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 24);
        image24_11 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24);
        image24_12 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 24);
        image24_13 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24);
        image24_14 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 24);
        image24_15 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24);
        image24_16 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 24);
        image24_17 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24);
        image24_18 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 24);
        image24_19 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24);
        image24_20 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 24);
        image24_21 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24);

        // Three more raw images at width 20, alongside the many width-20 icons loaded above and
        // below.
        image20_01 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20);
        image20_02 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20);
        image20_03 = ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20);

        // The only picture loaded at width 15.
        icon15_01 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 15));

        icon20_15 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_16 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_17 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_18 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_19 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_20 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_21 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_22 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_23 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_24 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_25 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_26 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_27 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_28 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_29 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_30 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_31 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_32 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_33 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_34 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_35 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_36 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_37 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_38 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_39 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_40 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_41 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_42 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_43 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_44 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        icon20_45 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));
        icon20_46 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 20));
        // Uses the same width of 20 as the surrounding icons, so it can be swapped with them on
        // the same label without changing the layout.
        busyIcon = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));

        icon24_01 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 24));
        icon24_02 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 24));

        icon16_05 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 16));
        icon16_06 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 16));
        icon16_07 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 16));
        icon16_08 = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(ComponentCodingParams.decodeString("")), 16));
        // Also loaded at width 20; it is the last picture loaded before resourceFile is resolved.
        buttonIcon = new ImageIcon(ScaleSizes.getInstance().loadImageWidth(getClass().getResource(DOMSerializer.I("")), 20));

        // The same path string is used twice below, once to obtain the URL and once to open a
        // stream, so both steps refer to the same resource.
        String picturePath = DOMSerializer.I("");
        // Resolved through MainFrame rather than through this class. Because MainFrame is
        // referenced here without an import, it belongs to the same package, so a relative path
        // resolves against the same package as the earlier lookups.
        URL url = MainFrame.class.getResource(picturePath);
        // The choice rests only on the URL text. A URL starting with the given prefix is copied
        // out through a stream into a real file. Any other URL is turned straight into a File from
        // its path.
        if (url.toString().startsWith(ComponentCodingParams.decodeString(""))) {
            // copy the resource to a temporary file
            try {
                // Reading through getResourceAsStream works whatever kind of URL the resource has,
                // which is why the copying branch does not open the URL as a file.
                InputStream inputStream = MainFrame.class.getResourceAsStream(picturePath);
                // The current time in milliseconds gives the temporary file a prefix that differs
                // between runs and is always longer than the three characters File.createTempFile
                // requires. The suffix comes from the same helper that produced the resource path.
                resourceFile = File.createTempFile(new Date().getTime() + "", DOMSerializer.I(""));
                // If opening the output fails, resourceFile already names the empty temporary file
                // created on the previous line.
                OutputStream outputStream = new FileOutputStream(resourceFile);
                int read = 0;
                // A 1024-byte buffer: a 2500-byte resource is copied in three reads of 1024, 1024
                // and 452 bytes, then read returns -1 and the loop ends.
                byte[] bytes = new byte[1024];
                // Only the count actually read is written, so the last, partly filled buffer does
                // not add leftover bytes from the previous pass.
                while ((read = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, read);
                }
                // Flushing and closing the output before the file is handed to anyone ensures all
                // copied bytes are on disk when other code opens resourceFile.
                outputStream.flush(); 
                outputStream.close();
                inputStream.close();
                // Registers the copy for deletion on normal JVM exit, so each run's timestamped
                // temporary file does not pile up in the temp directory.
                resourceFile.deleteOnExit();
            } catch (IOException ex) {
                // The error is only printed and construction carries on, so resourceFile is either
                // null or names a file that may be incomplete, depending on which step threw.
                ex.printStackTrace();
            }
        } else {
            // url.getFile returns the path part of the URL, and that text is used as a file path
            // as it stands.
            resourceFile = new File(url.getFile());
        }
    }

    // XORs the characters from the end of the string with two alternating keys
    public static String decodeString(Object string) {
        // The cast throws ClassCastException for any argument that is not a String, and a null
        // argument fails with NullPointerException at length().
        String str = (String) string;
        int length = str.length();
        char[] chars = new char[length];

        // Key derivation, traced: key1 starts at 5 << 4 = 80, key2 at 3 ^ 5 = 6; then key1 ^= 6 <<
        // 1 gives 80 ^ 12 = 92.
        int key1 = 5 << 4;
        int key2 = 3 ^ 5;
        key1 ^= key2 << 1;
        // key2 is then reset to 4 << 4 = 64 and XORed with key3 = 1, giving 65. From here on, only
        // key1 = 92 and key2 = 65 are used.
        key2 = 4 << 4;
        int key3 = 1;
        key2 ^= key3;

        // Indexing starts at the last character, so which key a position gets depends on its
        // distance from the end, not from the start.
        length--;
        while (length >= 0) {
            // The last character always takes key2, and the index is post-decremented so the next
            // statement handles the character before it with key1.
            chars[length] = (char) (str.charAt(length--) ^ key2);
            // Needed for odd lengths: with three characters, indices 2, 1 and 0 take keys 65, 92
            // and 65, and after index 0 the index is -1. Without this check, the next statement
            // would call charAt(-1) and throw.
            if (length < 0) break;
            chars[length] = (char) (str.charAt(length--) ^ key1);
        }
        // XOR is its own inverse, so passing the result through this method again with the same
        // keys restores the input; the output always has the input's length.
        return new String(chars);
    }

}
