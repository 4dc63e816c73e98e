/*
 * Holds one text constant, computed once when the class loads.
 */
package unnamed;

public final class FormatInfo {
    // the version text of the readers
    public static final String VERSION = SampleReader.decodeString("");
}
