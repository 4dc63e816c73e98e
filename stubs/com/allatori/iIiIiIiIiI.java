// Stand-in for a class of the Allatori obfuscator, an outside tool that no registry serves: its
// CSV-to-JSON converter. The stand-in writes one JSON array holding, for each non-empty CSV line,
// an object of the syntax's fields and the line's comma-separated values (null where a line is short).
package com.allatori;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;

public class iIiIiIiIiI {
    public static void iIiiiiiIiI(BufferedReader csv, IiiiiIIiiI syntax, PrintWriter json) throws IOException {
        json.print('[');
        String separator = "";
        for (String line = csv.readLine(); line != null; line = csv.readLine()) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] values = line.split(",", -1);
            json.print(separator + '{');
            for (int i = 0; i < syntax.fields.size(); i++) {
                json.print((i == 0 ? "" : ",") + quote(syntax.fields.get(i)) + ':'
                        + (i < values.length ? quote(values[i].trim()) : "null"));
            }
            json.print('}');
            separator = ",";
        }
        json.println(']');
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < ' ') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
