/*
 * Checks UTF-8 structure in a byte array from a given offset up to the first zero byte. Each lead
 * byte decides how many continuation bytes must follow, and every continuation must lie in 128 to
 * 191. Any bad or truncated sequence throws Utf8FormatException.
 */
package unnamed;


public class Utf8Validator extends Decoder {
    private Utf8Validator() {
        super(null);
    }

    /**
     * The hints argument is not stored or used.
     */
    public Utf8Validator(DecoderHints hints) {
        this();
    }

    // returns the offset of the terminating zero byte (past it when the flag is set),
    // or the array length when none is found
    public int decodeWithFlag(byte[] bytes, int io, boolean addNewline) throws Utf8FormatException {
        while (io != bytes.length) {
            // Only a starting offset beyond the array can reach this. The per-sequence bounds
            // checks keep io at or below the length afterwards.
            if (io > bytes.length) {
                throw new Utf8FormatException(ErrorMessages.getMessage(""));
            }

            int numBytes = 0xFF & bytes[io++];
            if (numBytes == 0) {
                // For example, in {0x41, 0xC3, 0xA9, 0x00} from 0, the zero is at index 3, so this
                // returns 4 with the flag and 3 without it.
                return addNewline ? io : io - 1;
            }

            if (numBytes <= 127) {
                continue;
            }

            // Any lead byte from 128 to 223 requires exactly one continuation byte.
            if (numBytes <= 223) {
                if (io >= bytes.length) {
                    throw new Utf8FormatException(PixelizeOp.I(""));
                }

                numBytes = 0xFF & bytes[io++];
                if (!(numBytes >= 128 && numBytes <= 191)) {
                    throw new Utf8FormatException(ErrorMessages.getMessage(""));
                }
            } else if (numBytes <= 239) {
                // A three-byte sequence needs two more bytes, so io must be below length minus 1.
                if (io >= bytes.length - 1) {
                    throw new Utf8FormatException(PixelizeOp.I(""));
                }

                numBytes = 0xFF & bytes[io++];
                if (!(numBytes >= 128 && numBytes <= 191)) {
                    throw new Utf8FormatException(ErrorMessages.getMessage(""));
                }

                numBytes = 0xFF & bytes[io++];
                if (!(numBytes >= 128 && numBytes <= 191)) {
                    throw new Utf8FormatException(PixelizeOp.I(""));
                }
            } else {
                // Lead bytes from 240 to 244 take three continuation bytes, and lead bytes above
                // 244 are rejected.
                if (numBytes > 244) {
                    throw new Utf8FormatException(ErrorMessages.getMessage(""));
                }

                if (io >= bytes.length - 2) {
                    throw new Utf8FormatException(ErrorMessages.getMessage(""));
                }

                numBytes = 0xFF & bytes[io++];
                if (!(numBytes >= 128 && numBytes <= 191)) {
                    throw new Utf8FormatException(PixelizeOp.I(""));
                }

                numBytes = 0xFF & bytes[io++];
                if (!(numBytes >= 128 && numBytes <= 191)) {
                    throw new Utf8FormatException(ErrorMessages.getMessage(""));
                }

                numBytes = 0xFF & bytes[io++];
                if (!(numBytes >= 128 && numBytes <= 191)) {
                    throw new Utf8FormatException(PixelizeOp.I(""));
                }
            }
        }

        // A scan that reaches the end without finding a zero byte returns the array length.
        return bytes.length;
    }
}
