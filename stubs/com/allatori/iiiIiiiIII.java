// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: the
// exception its runs throw.
package com.allatori;

public class iiiIiiiIII extends Exception {
    private static final long serialVersionUID = 1L;
}
