/*
 * Abstract encoder that subclasses complete with a color type, bit depth, header writer and
 * image-to-bytes encoding; it also holds a static string unscramble helper.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public abstract class ImageEncoder {

    public abstract int getColorType();

    public abstract int getBitDepth();

    public abstract void writeHeader(BitWriter3 bitwriter3)
        throws IOException;

    public abstract byte[] encodeImage(BufferedImage bufferedimage);

    public ImageEncoder() {
    }

    // XORs characters from the end, alternating between two keys
    public static String unscramble(Object value) {
        byte spareKey = (2 ^ 5) << 4 ^ 1 << 1;
        byte evenKey = 4 << 3;
        String s = (String)value;
        int j = ((String) (value = s)).length();
        char ac[] = new char[j];

        byte oddKey = 2 << 3 ^ (3 ^ 5);
        // For a three-character input, index 2 and index 0 are XORed with oddKey and index 1 with
        // evenKey; the break ends an odd-length input right after index 0.
        for(int i = j - 1; i >= 0;) {
            ac[i] = (char)(((String) (value)).charAt(i) ^ oddKey);
            if(--i < 0)
                break;
            ac[i] = (char)(((String) (value)).charAt(i) ^ evenKey);
            i--;
        }

        return new String(ac);
    }
}
