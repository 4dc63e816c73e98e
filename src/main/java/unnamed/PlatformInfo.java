/*
 * Reads a system property once in a static initializer, lowercases it and caches four platform
 * flags that the getters return without recomputing. Also looks up a system font name and tests
 * desktop availability from toolkit desktop properties.
 */
package unnamed;

import java.awt.Toolkit;

import javax.swing.UIManager;

/**
 * OS detection.
 */
public class PlatformInfo {

    private static final boolean isMac, isLinux, isWindows, isSolaris;

    static {
        // Lowercased once, before any of the comparisons below.
        String os = System.getProperty(Labels4.I("")).toLowerCase();

        // Mac, Windows and Solaris need an exact match of the whole lowercased value.
        isMac = Region2.decode("").equals(os);
        isLinux = os.indexOf("") != -1;
        isWindows = Labels4.I("").equals(os);
        isSolaris = Region2.decode("").equals(os);
    }

    public static boolean isSolaris() {
        return isSolaris;
    }

    public static boolean isLinux() {
        return isLinux;
    }

    public static boolean isMac() {
        return isMac;
    }

    public static boolean isWindows() {
        return isWindows;
    }

    public static String getSystemFontName() {
        // When the UI manager has no entry for this key, a toolkit desktop property is used
        // instead; the result can still be null if neither supplies one.
        String s = UIManager.getString(Labels4.I(""));
        if (null == s) {
            s = (String) Toolkit.getDefaultToolkit().getDesktopProperty(Region2.decode(""));
        }
        return s;
    }

    /**
     * @return is java.awt.Desktop mechanism is available
     */
    public static boolean isDesktopAvailable() {
        // Every platform other than Linux returns false here, before any toolkit lookup.
        if (!PlatformInfo.isLinux()) {
            return false;
        }

        boolean gnomeAvailable = Boolean.TRUE.equals(
                Toolkit.getDefaultToolkit().getDesktopProperty(Labels4.I("")));

        if (!gnomeAvailable) {
            return false;
        }

        try {
            // True only when this property is unset; a RuntimeException from the lookup, such as a
            // SecurityException, also yields true.
            return System.getProperty(Region2.decode("")) == null;
        } catch (RuntimeException ex) {
            return true;
        }
    }
}
