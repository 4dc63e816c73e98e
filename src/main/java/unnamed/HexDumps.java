/*
 * Turns hexadecimal text into byte arrays, taken from strings, whole files or named sections of a
 * file, and also decodes XOR-masked text. readHex is the core parser: it pairs hex digits into
 * bytes, skips from '#' to the end of the line and ignores every other character. readSection
 * scans for a bracketed section name and hands the rest of the stream to readHex up to the next
 * '['. readFile and readFileSection open a file and delegate to these.
 */
package unnamed;


import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HexDumps {

    public static byte[] hexToBytes(final String hex) {
        try {
            // A terminator of -1 means only end of input stops parsing. getBytes uses the platform
            // default charset.
            return readHex(new ByteArrayInputStream(hex.getBytes()), -1);
        } catch (IOException e) {
            // Won't happen
            throw new RuntimeException(e);
        }
    }

    /**
     * Decodes text by XOR-ing its characters from the end, alternating two keys.
     */
    public static String decodeText(Object input) {
        final int unusedKey = 5 << 3 ^ 4;
        // Input that is not a String fails here with ClassCastException.
        final String s = (String) input;

        input = s;

        final int len = s.length();
        final char[] out = new char[len];

        final int nextKey = (3 ^ 5) << 4 ^ (2 ^ 5);
        final int lastKey = (2 ^ 5) << 4 ^ 3 << 1;

        // Walks backwards from the last character, which always uses lastKey, and alternates keys
        // from there. The key a character gets therefore depends on its distance from the end: for
        // length 3, indexes 2 and 0 use lastKey and index 1 uses nextKey.
        int in = len - 1;
        while (in >= 0) {
            out[in] = (char) (((String) input).charAt(in) ^ lastKey);
            in--;
            if (in < 0) {
                break;
            }
            out[in] = (char) (((String) input).charAt(in) ^ nextKey);
            in--;
        }
        return new String(out);
    }

    private static void skipLine(final InputStream in) throws IOException {
        // Stops at either line-ending character and consumes it. End of stream also stops.
        int b = in.read();
        while (b != -1 && b != '\n' && b != '\r') {
            b = in.read();
        }
    }

    public static byte[] readHex(final InputStream in, final int terminator) throws IOException {
        byte out = 0;
        int remainingNibbles = 0;
        final List<Byte> list = new ArrayList<>();
        boolean hitEnd = false;

        while (!hitEnd) {
            final int val = in.read();

            // Checked before the switch, so the terminator is consumed but never parsed.
            // readSection passes '[' to stop at the next header.
            if (val == terminator) {
                break;
            }

            switch (val) {
                case -1:
                    hitEnd = true;
                    break;

                case '#':
                    skipLine(in);
                    break;

                case '0':
                case '1':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    // Byte arithmetic wraps. For "FF" the first digit gives 15; shifting gives -16
                    // and adding 15 gives -1, which is 0xFF.
                    out <<= 4;
                    out += (byte) (val - '0');

                    remainingNibbles++;
                    // A byte is emitted only after two digits, so an odd trailing digit at the end
                    // of input is dropped.
                    if (remainingNibbles == 2) {
                        list.add(out);

                        out = 0;
                        remainingNibbles = 0;
                    }
                    break;

                case 'a':
                case 'b':
                case 'c':
                case 'd':
                case 'e':
                case 'f':
                case 'A':
                case 'B':
                case 'C':
                case 'D':
                case 'E':
                case 'F':
                    out <<= 4;

                    // Letters count from 'A' or 'a' depending on their case
                    final int base = val < 'a' ? 'A' : 'a';

                    out += (byte) (val + 10 - base);

                    remainingNibbles++;
                    if (remainingNibbles == 2) {
                        list.add(out);

                        out = 0;
                        remainingNibbles = 0;
                    }
                    break;

                default:
                    // Ignore
                    break;
            }
        }

        // Unboxes the collected list into a primitive array of the same length.
        final Byte[] result = list.toArray(new Byte[0]);
        final byte[] r = new byte[result.length];

        for (int i = 0; i < result.length; i++) {
            r[i] = result[i];
        }

        return r;
    }

    public static byte[] readSection(final InputStream in, final String secName) throws IOException {
        try {
            StringBuffer sb = new StringBuffer();
            boolean inSectionHeader = false;

            // A name is collected only between '[' and ']'. A line break discards a partly
            // collected name.
            for (int b = in.read(); b != -1; b = in.read()) {
                switch (b) {
                    case '[':
                        inSectionHeader = true;
                        break;

                    case ']':
                        inSectionHeader = false;
                        final String name = sb.toString();
                        if (name.equals(secName)) {
                            // Returns the bytes up to the next '[' or end of stream. The finally
                            // block still closes the stream.
                            return readHex(in, '[');
                        } else {
                            sb = new StringBuffer();
                        }
                        break;

                    case '\n':
                    case '\r':
                        inSectionHeader = false;
                        sb = new StringBuffer();
                        break;

                    default:
                        if (inSectionHeader) {
                            sb.append((char) b);
                        }
                        break;
                }
            }
        } finally {
            // Closes the stream on every exit, including the successful return and exceptions.
            in.close();
        }

        // Reached when the stream ends without a header whose name equals secName.
        throw new IOException(TiffReader.I("") + secName + CIELabColorConverter.I(""));
    }

    public static byte[] readFile(final String s) throws IOException {
        final File file = new File(s);
        final FileInputStream fileIn = new FileInputStream(file);

        try {
            return readHex(fileIn, -1);
        } finally {
            fileIn.close();
        }
    }

    public static byte[] readFileSection(final String file, final String section) throws IOException {
        final File f = new File(file);
        final FileInputStream fin = new FileInputStream(f);
        // There is no close here because readSection closes the stream it is given.
        return readSection(fin, section);
    }
}
