/*
 * Builds an ItemRegistry from a bundled text resource that holds one tab-separated record per
 * line. load reads the stream, skips lines starting with '#' and blank lines, and hands every
 * other line to parseLine. parseLine converts the fields and registers them in an EntryRegistry,
 * and build is called once all lines are read. A malformed field, wrong field count, missing
 * resource or read failure raises an unchecked exception, so a bad resource fails the whole load
 * instead of skipping records.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public final class RecordLoader2 {

    private static final String[] CONSTANT_NAMES = {
        Readers.unscramble(""),
        DebugText.text(""),
        Readers.unscramble(""),
        DebugText.text(""),
        Readers.unscramble(""),
        DebugText.text("")
    };
    private static final Pattern TAB_PATTERN = Pattern.compile("\t");
    /**
     * Names listed here may end in digits; checkNumericSuffix rejects any other value that ends in
     * a digit.
     */
    private static final Set knownNames = new HashSet(Arrays.asList(CONSTANT_NAMES));
    private static final String EMPTY_TEXT = "";
    private static final byte[] EMPTY_BYTES = new byte[]{};
    private static final Pattern SEPARATOR_PATTERN = Pattern.compile(DebugText.text(""));
    private static final String BLANK = "";

    private static int parseInt(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException nfe) {
            throw new RuntimeException(DebugText.text("") + num + Readers.unscramble(""));
        }
    }

    private static void checkNumericSuffix(String name) {
        // The string appears to have a numeric suffix.
        // If it is not in the list of names which are allowed to have numbers
        // then throw an error.
        int namelen = name.length();
        // An empty name makes charAt(namelen - 1) throw StringIndexOutOfBoundsException.
        int i = namelen - 1;
        if (!Character.isDigit(name.charAt(i))) {
            return;// not numeric suffix, no problem
        }
        // skip the digits of the suffix
        for (; i >= 0 && Character.isDigit(name.charAt(i)); i--) {
        }
        if (knownNames.contains(name)) {
            return;
        }
        throw new RuntimeException(DebugText.text("") + name + Readers.unscramble(""));
    }

    private static void parseLine(EntryRegistry db, String line) {
        // keep empty fields at the end
        String[] vals = TAB_PATTERN.split(line, -2);
        if (vals.length != 8) {
            throw new RuntimeException(DebugText.text("") + line + Readers.unscramble(""));
        }
        // Field order is 0 id, 1 value, 2 count, 3 link, 4 type and 5 refs; field 7 matters only
        // as empty or non-empty.
        int id = parseInt(vals[0]);
        int count = parseInt(vals[2]);
        int link = parseInt(vals[3]);
        byte type = parseByte(vals[4]);
        byte[] refs = parseBytes(vals[5]);
        String value = vals[1];
        checkNumericSuffix(value);
        boolean cls = vals[7].length() > 0;
        db.register(id, value, count, link, type, refs, cls);
    }

    /*
     * doesn't require a terminal separator
     */
    private static byte[] parseBytes(String refs) {
        // An empty field and a lone dash both mean no references.
        if (refs.length() < 1) {
            return EMPTY_BYTES;
        }
        if (isDash(refs)) {
            return EMPTY_BYTES;
        }
        String[] parts = SEPARATOR_PATTERN.split(refs);
        int alen = parts.length;
        // A trailing empty part left by the split is not converted.
        if ("".equals(parts[alen - 1])) {
            alen--;
        }
        byte[] result = new byte[alen];
        for (int i = 0; i < alen; i++) {
            result[i] = RecordLoader2.toByte(parts[i]);
        }
        return result;
    }

    private static boolean isDash(String s) {
        if (s.length() == 1) {
            switch (s.charAt(0)) {
                case '-':
                    return true;
            }
        }
        return false;
    }

    private static byte parseByte(String type) {
        // An empty type field yields 0, the same byte as "R".
        if (type.length() == 0) {
            return (byte) 0;
        }
        return RecordLoader2.toByte(type);
    }

    private static byte toByte(String b) {
        // Only single letters are accepted: R maps to 0, V to 32 and A to 64, and any other letter
        // throws IllegalArgumentException.
        if (b.length() != 1) {
            throw new RuntimeException(DebugText.text("") + b + Readers.unscramble(""));
        }
        switch (b.charAt(0)) {
            case 'R':
                return 0;
            case 'V':
                return 32;
            case 'A':
                return 64;
            default:
                throw new IllegalArgumentException(DebugText.text("") + b + Readers.unscramble("") + (int) b.charAt(0) + DebugText.text(""));
        }
    }

    public static ItemRegistry load() {
        InputStream in = RecordLoader2.class.getResourceAsStream("");
        if (in == null) {
            throw new RuntimeException(Readers.unscramble(""));
        }
        BufferedReader reader;
        try {
            // An unsupported charset name is rethrown as an unchecked exception.
            reader = new BufferedReader(new InputStreamReader(in, ""));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        EntryRegistry db = new EntryRegistry(400);
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // An empty line fails the length test and a whitespace-only line is caught by the
                // trim check, so neither reaches parseLine.
                if (line.length() >= 1 && line.charAt(0) != '#') {
                    if (line.trim().length() < 1) {
                        continue;
                    }
                    parseLine(db, line);
                }
            }
            reader.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return db.build();
    }
}
