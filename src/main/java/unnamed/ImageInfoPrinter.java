/*
 * Prints an image's details to standard output: a header, then its color space, then its
 * properties, each line led by indent (a null indent prints as "null"). For ICC color spaces the
 * profile bytes are parsed with commons-imaging's IccProfileParser and dumped; other color spaces
 * print only their class name. decode is a separate static helper that undoes a two-key XOR on
 * text.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.imaging.icc.IccProfileInfo;
import org.apache.commons.imaging.icc.IccProfileParser;

public class ImageInfoPrinter {

    public void printImageInfo(final @Nullable String indent, final @Nonnull BufferedImage image) throws MetadataException2,
                IOException {
        System.out.println(indent + FormatStrings.decodeString("") + ExecProperties.xorDecode(""));
        printColorSpace(indent, image.getColorModel().getColorSpace());
        printProperties(indent, image);
    }

    /**
     * Unlisted type codes fall through to the closing default text.
     */
    private String describeColorSpace(final @Nonnull ColorSpace cs) {
        switch (cs.getType()) {
            case ColorSpace.TYPE_RGB:
                return ExecProperties.xorDecode("");
            case ColorSpace.TYPE_CMYK:
                return FormatStrings.decodeString("");
            case ColorSpace.CS_sRGB:
                return FormatStrings.decodeString("");
            case ColorSpace.CS_CIEXYZ:
                return FormatStrings.decodeString("");
            case ColorSpace.CS_PYCC:
                return FormatStrings.decodeString("");
            case ColorSpace.CS_GRAY:
                return ExecProperties.xorDecode("");
            case ColorSpace.CS_LINEAR_RGB:
                return ExecProperties.xorDecode("");
        }
        return ExecProperties.xorDecode("");
    }

    public void printProperties(final @Nullable String indent, final @Nonnull BufferedImage image)
    {
        final String[] propertyNames = image.getPropertyNames();
        // getPropertyNames gives null when the image has no properties, so one fallback line
        // replaces the list.
        if (propertyNames == null)
            System.out.println(indent + FormatStrings.decodeString(""));
        else {
            for (int i = 0; i < propertyNames.length; i++) {
                final String propName = propertyNames[i];
                System.out.println(indent + ExecProperties.xorDecode("") + propName + FormatStrings.decodeString("")
                            + image.getProperty(propName));
            }
        }
    }

    public void printInfo(@Nonnull BufferedImage image) throws MetadataException2, IOException {
        // An empty indent leaves lines unprefixed.
        printImageInfo("", image);
    }

    public static String decode(Object obj) {
        char[] buf1 = ((String)obj).toCharArray();
        int it = buf1.length;
        char[] buf2 = new char[it];
        // alternating XOR keys, applied from the last character backwards
        int okey = 104;
        int ekey = 76;
        // The loop counts down, giving the last character ekey and the one before it okey, so the
        // key depends on distance from the end: for length 3, indices 2 and 0 use 76 and index 1
        // uses 104.
        for(;it-->0;) {
            buf2[it] = (char)(((String)obj).charAt(it)^ekey);
            // The second decrement steps to the preceding character; the check stops an odd-length
            // input from indexing below zero.
            if(it-->0)
                buf2[it] = (char)(((String)obj).charAt(it)^okey);
        }
        return new String(buf2);
    }

   public void printColorSpace(final @Nullable String indent, final @Nonnull ColorSpace cs)
                throws MetadataException2, IOException {
        System.out.println(indent + ExecProperties.xorDecode("") + FormatStrings.decodeString("") + cs.getType()
                    + ExecProperties.xorDecode("") + describeColorSpace(cs) + FormatStrings.decodeString(""));
        // Only ICC color spaces carry profile bytes to parse.
        if (!(cs instanceof ICC_ColorSpace)) {
            System.out.println(indent + ExecProperties.xorDecode("")
                        + FormatStrings.decodeString("") + cs.getClass().getName());
        }
        else {
            final ICC_ColorSpace iccCs = (ICC_ColorSpace)cs;
            final ICC_Profile iccProfile = iccCs.getProfile();
            final byte[] data = iccProfile.getData();
            final IccProfileParser reader = new IccProfileParser();
            // The parsed profile dumps itself with the same indent.
            final IccProfileInfo profile = reader.getICCProfileInfo(data);
            profile.dump(indent);
        }
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String unscrambleString(Object s) {
        return (String) s;
    }
}
