package unnamed;


public class Base64Codec {
    private static byte[] encodeTable = new byte[] { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
                                                     'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k',
                                                     'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2',
                                                     '3', '4', '5', '6', '7', '8', '9', '+', '/' };
    private static byte[] decodeTable;
    private static final byte invalidMark = -1;
    private static final byte whitespaceMark = -2;
    private static final byte paddingMark = -3;

    static {
        decodeTable = new byte[255];
        for (int k = 0; k < 255; k++) {
            decodeTable[k] = invalidMark;
        }
        for (int k = 0; k < encodeTable.length; k++) {
            decodeTable[encodeTable[k]] = (byte)k;
        }
        decodeTable['\t'] = whitespaceMark;
        decodeTable['\n'] = whitespaceMark;
        decodeTable['\r'] = whitespaceMark;
        decodeTable[' '] = whitespaceMark;
        decodeTable['='] = paddingMark;
    }

    /**
     * Decodes the given Base64 encoded bytes. The input array is overwritten while decoding.
     *
     * @param encoded the Base64 bytes, with or without line breaks
     * @return the decoded array of bytes
     */
    public static final byte[] decodeBase64(final byte[] encoded) throws IllegalArgumentException {
        // Compress real bytes
        int len = 0;
        for (int i = 0; i < encoded.length; i++) {
            byte decoded = decodeTable[encoded[i]];
            if (decoded >= 0) {
                encoded[len++] = decoded;
            }
            else if (decoded == invalidMark) {
                throw new IllegalArgumentException(CorruptDocumentException.I(""));
            }
            // Whitespace and padding are skipped
        }

        // Chop off padding ('=' chars)
        while (len > 0 && encoded[len - 1] == paddingMark) {
            len--;
        }

        byte[] ret = new byte[len * 3 / 4];

        int src = 0, dest = 0;
        while (dest < ret.length - 2) {
            ret[dest] = (byte)((encoded[src] << 2 & 0xff) | (encoded[src + 1] >>> 4 & 0x03));
            ret[dest + 1] = (byte)((encoded[src + 1] << 4 & 0xff) | (encoded[src + 2] >>> 2 & 0x0f));
            ret[dest + 2] = (byte)((encoded[src + 2] << 6 & 0xff) | (encoded[src + 3] & 0x3f));

            src += 4;
            dest += 3;
        }

        if (dest < ret.length) {
            ret[dest] = (byte)((encoded[src] << 2 & 0xff) | (encoded[src + 1] >>> 4 & 0x03));
        }
        dest++;
        if (dest < ret.length) {
            ret[dest] = (byte)((encoded[src + 1] << 4 & 0xff) | (encoded[src + 2] >>> 2 & 0x0f));
        }

        return ret;
    }

    /**
     * Encodes the given array of bytes to Base64 without line breaks.
     *
     * @param raw the array of bytes to encode
     * @return the Base64 equivalent of the given array of bytes
     */
    public static final byte[] encodeBase64(final byte[] raw) {
        return encodeBase64Wrapped(raw, 0);
    }

    /**
     * Encodes the given array of bytes to Base64, adding a newline every {@code wrap} characters.
     *
     * @param raw the array of bytes to encode
     * @param wrap line length, rounded down to a multiple of 4; 0 or less for no line wrapping
     * @return the Base64 equivalent of the given array of bytes
     */
    public static final byte[] encodeBase64Wrapped(final byte[] raw, int wrap) {
        wrap = wrap / 4 * 4;  // Wrap should be multiple of 4

        if (wrap < 0) {
            wrap = 0;
        }

        int len = (raw.length + 2) / 3 * 4;
        // Calculate size of destination array
        if (wrap > 0) {
            // Calculate wrapping size
            len += (len - 1) / wrap;
        }

        byte[] enc = new byte[len];

        int sl = 0, dl = 0, sol = 0; // Line counter
        int val;
        while (sl + 3 <= raw.length) {
            // The 3 bytes are represented as 24 bits, for which we use an int

            // First retrieve the next 3 bytes
            val = (raw[sl++] & 0xff) << 16;
            val |= (raw[sl++] & 0xff) << 8;
            val |= (raw[sl++] & 0xff) << 0;

            int i = (val & 0xFC0000) >> 18; // 6 bits
            enc[dl++] = encodeTable[i];

            i = (val & 0x03F000) >> 12; // 6 bits
            enc[dl++] = encodeTable[i];

            i = (val & 0x000FC0) >> 6; // 6 bits
            enc[dl++] = encodeTable[i];

            i = (val & 0x00003F); // 6 bits
            enc[dl++] = encodeTable[i];

            sol += 4;
            // Line break every wrap characters (no trailing newline)
            if (dl < len && wrap > 0 && sol % wrap == 0) {
                enc[dl++] = '\n';
            }
        }

        if (raw.length - sl == 2) {
            val = (raw[sl] & 0xff) << 16;
            val |= (raw[sl + 1] & 0xff) << 8;

            int i = (val & 0xFC0000) >> 18; // 6 bits
            enc[dl++] = encodeTable[i];

            i = (val & 0x03F000) >> 12; // 6 bits
            enc[dl++] = encodeTable[i];

            i = (val & 0x000FC0) >> 6; // 6 bits
            enc[dl++] = encodeTable[i];

            enc[dl++] = '=';
        }
        else if (raw.length - sl == 1) {
            val = (raw[sl] & 0xff) << 16;

            int i = (val & 0xFC0000) >> 18;
            enc[dl++] = encodeTable[i];

            i = (val & 0x03F000) >> 12;
            enc[dl++] = encodeTable[i];

            enc[dl++] = '=';
            enc[dl++] = '=';
        }

        return enc;
    }

    public static final String encodeBase64String(final String str) {
        return new String(encodeBase64(str.getBytes()));
    }

    public static final String decodeBase64String(final String str) {
        return new String(decodeBase64(str.getBytes()));
    }
}
