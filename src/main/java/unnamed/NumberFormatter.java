package unnamed;

public final class NumberFormatter {
    public static String toHex(byte value) {
        return String.format("%02X", value & 0xFF);
    }

    public static String formatShort(int value) {
        return String.format("0x%04X", value & 0xFFFF);
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String xorDecode(Object s) {
        return (String) s;
    }
}
