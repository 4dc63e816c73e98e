/*
 * Turns numbers and byte arrays into upper-case hex text: fixed-width values with or without a 0x
 * prefix, unseparated runs of bytes, and a dump of sixteen bytes per line. hexDump runs dump into
 * memory and decodes the result with the same ISO-8859-1 charset, so the text comes back
 * unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class NumberFormatter {
    public static String toHex(byte value) {
        // The mask keeps negative bytes at two digits, e.g. -1 gives FF.
        return String.format("%02X", value & 0xFF);
    }

    public static String byteToHex(int value) {
        return String.format("0x%02X", value & 0xFF);
    }

    public static String format(int value) {
        // Negative values print in two's complement, e.g. -1 gives FFFFFFFF.
        return String.format("%08X", value);
    }

    public static String format(long value) {
        return String.format("%016X", value);
    }

    public static String format(short value) {
        return String.format("%04X", value & 0xFFFF);
    }

    public static String formatByte(int value) {
        return String.format("0x%02X", value & 0xFF);
    }

    public static String formatInt(int value) {
        return String.format("0x%08X", value);
    }

    public static String formatShort(int value) {
        return String.format("0x%04X", value & 0xFFFF);
    }

    // the bytes in hex, a line break after each perLine of them
    public static String toHex(byte[] value, int perLine) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length; i++) {
            // E.g. five bytes with perLine 2 give three lines. A perLine of 0 throws
            // ArithmeticException once the second byte is reached.
            if (i > 0 && i % perLine == 0) {
                sb.append('\n');
            }
            sb.append(toHex(value[i]));
        }
        return sb.toString();
    }

    // the bytes from the index, sixteen a line: the offset of the line, the bytes in hex, then as characters
    public static void dump(byte[] data, long offset, OutputStream out, int index) throws IOException {
        StringBuilder sb = new StringBuilder();
        // line is an absolute array index, so each printed offset is offset plus line. An index at
        // or past the end writes nothing.
        for (int line = index; line < data.length; line += 16) {
            sb.append(String.format("%08X ", offset + line));
            for (int i = line; i < line + 16; i++) {
                // Each missing byte becomes three spaces, which keeps the character column aligned
                // on a short last line.
                sb.append(i < data.length ? toHex(data[i]) + " " : "   ");
            }
            for (int i = line; i < line + 16 && i < data.length; i++) {
                char c = (char) (data[i] & 0xFF);
                sb.append(c >= ' ' && c < 127 ? c : '.');
            }
            sb.append(System.lineSeparator());
        }
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    public static String hexDump(byte[] data, long offset, int index) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            dump(data, offset, out, index);
        } catch (IOException e) {
            // ByteArrayOutputStream does not throw IOException in practice, so this path is not
            // expected to run.
            throw new IllegalStateException(e);
        }
        return out.toString(StandardCharsets.ISO_8859_1);
    }

    public static String formatBytes(byte[] value) {
        StringBuilder sb = new StringBuilder();
        for (byte b : value) {
            sb.append(toHex(b));
        }
        return sb.toString();
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String xorDecode(Object s) {
        return (String) s;
    }
}
