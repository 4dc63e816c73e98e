/*
 * Turns an AWT font into a CharWeightTable. On the first call it loads one shared Properties set.
 * It then picks a lookup name from the font family, adding a style suffix only when the family
 * alone has no entry. It builds the table for that name once and memoizes it. The properties and
 * the cache are static, so every caller shares them.
 */
package unnamed;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Loads and caches font information from a properties file, located through a
 * system property or, failing that, as a classpath resource.
 */
public final class FontLoader {
    /**
     * Returns the cached table for the resolved name, building it with CharWeightTable.loadTable
     * on the first request for that name.
     */
    public static CharWeightTable lookupFont(final java.awt.Font font) {
        // Properties are read only while fontProperties is still null; later calls reuse what was
        // loaded.
        if (fontProperties == null) {
            InputStream in = null;
            try {
                fontProperties = new Properties();
                String fileName = null;
                try {
                    // A SecurityException from reading the property is swallowed, leaving fileName
                    // null so the classpath resource is used instead.
                    fileName = System.getProperty(TextDecoder.decode(""));
                } catch (final SecurityException e) {
                    // ignore
                }

                if (fileName != null) {
                    final File fontPropertiesFile = new File(fileName);
                    // A named file that does not exist is an error, not a cue to fall back to the
                    // classpath resource.
                    if (!fontPropertiesFile.exists()) {
                        throw new FileNotFoundException(StringDecoder.decode("") + fontPropertiesFile.getAbsolutePath());
                    }
                    in = new FileInputStream(fontPropertiesFile);
                } else {
                    in = CharWeightTable.class.getResourceAsStream(TextDecoder.decode(""));
                    if (in==null)  {
                        throw new FileNotFoundException(StringDecoder.decode(""));
                    }
                }
                fontProperties.load(in);
            } catch (final IOException e) {
                // Any IOException, including the FileNotFoundException thrown above, surfaces as
                // an unchecked RuntimeException carrying the original message.
                throw new java.lang.RuntimeException(TextDecoder.decode("") + e.getMessage());
            } finally {
                // The stream is closed however loading ends, and a failure to close is ignored.
                if (in != null) {
                    try {
                        in.close();
                    } catch (final IOException e) {
                        // ignore
                    }
                }
            }
        }

        String fontFamily = font.getName();
        // One piece is appended per style flag that is set. isPlain holds only when neither bold
        // nor italic is set, so a bold italic font gets the bold and italic pieces but never the
        // plain one.
        String styleText = "";
        if (font.isPlain()) {
            styleText += StringDecoder.decode("");
        }
        if (font.isBold()) {
            styleText += TextDecoder.decode("");
        }
        if (font.isItalic()) {
            styleText += StringDecoder.decode("");
        }

        // fall back to a style-specific entry when the family has none of its own
        final Object val = fontProperties.get(CharWeightTable.nameKeyProperty(fontFamily));
        // If neither the bare nor the styled key exists, fontFamily stays the bare name and
        // loadTable receives it as is.
        if (val == null) {
            Object valueByStyle = fontProperties.get(CharWeightTable.nameKeyProperty(fontFamily + "" + styleText));
            if (valueByStyle != null) {
                fontFamily = fontFamily + "" + styleText;
            }
        }

        // The cache key is the resolved name, so a family and its styled variant are cached as
        // separate tables.
        CharWeightTable fontTable = fontCache.get(fontFamily);

        if (fontTable == null) {
            fontTable = CharWeightTable.loadTable(fontFamily, fontProperties);
            fontCache.put(fontFamily, fontTable);
        }

        return fontTable;
    }

    /**
     * Keyed by resolved family name; entries are only added, never removed.
     */
    private static Map<String, CharWeightTable> fontCache = new HashMap<String, CharWeightTable>();

    /**
     * Null until the first lookupFont call loads it.
     */
    private static Properties fontProperties;
}
