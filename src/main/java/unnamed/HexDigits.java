/*
 * Turns one byte into its base-16 digit value, so '7' gives 7 and 'b' gives 11; any other
 * character throws CodecException.
 */
package unnamed;

public class HexDigits {

    public static int parseHexDigit(byte input) throws CodecException {
        int digit = Character.digit((char) input, 16);
        if (digit == -1) {
            throw new CodecException(TextUtil.xorReverse("") + input);
        }
        return digit;
    }
}
