/*
 * Subclasses reverse one scanline filter: they read the filtered row and the previous row and
 * write into the unfiltered array. decode only casts its argument to String.
 */
package unnamed;

import java.io.IOException;

/**
 * A filter of scanline bytes: undoes the filtering of a row, given the row before it (null for the first).
 */
public abstract class ByteFilter {
    public abstract void unfilter(byte[] filtered, byte[] unfiltered, byte[] previous)
            throws MetadataException2, IOException;

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decode(Object s) {
        return (String) s;
    }
}
