// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: its
// hidden-string decoder. It hands its argument back and decodes nothing.
package com.allatori;

public class iIIiIiIIiI {
    public static String iIiiiiiIiI(String s) {
        return s;
    }
}
