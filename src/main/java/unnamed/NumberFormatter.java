package unnamed;

public final class NumberFormatter {
    public static String toHex(byte value) {
        return String.format("%02X", value & 0xFF);
    }

    public static String byteToHex(int value) {
        return String.format("0x%02X", value & 0xFF);
    }

    public static String format(int value) {
        return String.format("%08X", value);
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
            if (i > 0 && i % perLine == 0) {
                sb.append('\n');
            }
            sb.append(toHex(value[i]));
        }
        return sb.toString();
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
