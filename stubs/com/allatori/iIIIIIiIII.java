// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: the
// reader of a CSV-to-JSON syntax. The stand-in reads the field names, one a line (empty lines skipped).
package com.allatori;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class iIIIIIiIII {
    public static IiiiiIIiiI iIiiiiiIiI(Reader in) throws IOException {
        List<String> fields = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(in)) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.trim().isEmpty()) {
                    fields.add(line.trim());
                }
            }
        }
        return new IiiiiIIiiI(fields);
    }
}
