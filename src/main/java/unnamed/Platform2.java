/*
 * Static checks of the platform the program runs on, read from the file separator and a system
 * property.
 */
package unnamed;

import java.io.File;
import java.util.Locale;

public final class Platform2 {
    private Platform2() {
    }

    public static boolean hasCaseInsensitiveEnvironment() {
        // Decided only by the separator character; the environment itself is not inspected.
        return File.separatorChar == '\\';
    }

    // Whether the OS name names the family that runs commands through a command script (both names are hidden)
    public static boolean isModern() {
        String osName = System.getProperty(EnvSettings.decodeText(""));
        // Locale.ENGLISH keeps the lower-casing independent of the default locale, and contains
        // matches the name anywhere in the property.
        return osName.toLowerCase(Locale.ENGLISH).contains(EnvSettings.decodeText(""));
    }
}
