package unnamed;

public final class NumberFormatter {
    public static String toHex(byte value) {
        return String.format("%02X", value & 0xFF);
    }

    public static String formatShort(int value) {
        return String.format("0x%04X", value & 0xFFFF);
    }
}
