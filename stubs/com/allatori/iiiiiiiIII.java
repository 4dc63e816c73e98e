// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: the
// settings of a run beyond the jars, a switch and a file name. The stand-in reads neither from the
// configuration, so the switch is off and the name is absent.
package com.allatori;

public class iiiiiiiIII {
    private static final Settings SETTINGS = new Settings();

    /** The settings of the run. */
    public static Settings iIiiiiiIiI() {
        return SETTINGS;
    }

    public static class Settings {
        public Boolean iIiiiiiIiI() {
            return Boolean.FALSE;
        }

        public String iiIiiiiIII() {
            return null;
        }
    }
}
