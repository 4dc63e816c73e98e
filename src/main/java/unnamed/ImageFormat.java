/*
 * Four formats; BILEVEL, DEFAULT and RGB are extra names for PBM, PGM and PPM, so values() still
 * returns four.
 */
package unnamed;

/**
 * The image file formats a parser reads or writes.
 */
public enum ImageFormat {
    PBM, PGM, PPM, PNM;

    public static final ImageFormat BILEVEL = PBM;
    public static final ImageFormat DEFAULT = PGM;
    public static final ImageFormat RGB = PPM;
}
