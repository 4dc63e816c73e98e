// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: the
// syntax its CSV-to-JSON converter works from. The stand-in's syntax is a list of field names.
package com.allatori;

import java.util.List;

public class IiiiiIIiiI {
    final List<String> fields;

    IiiiiIIiiI(List<String> fields) {
        this.fields = fields;
    }
}
