/*
 * Exception that carries an integer code next to its message and optional cause, plus two static
 * helpers that turn an Object argument into a String.
 */
package unnamed;

public class CodedException2
    extends Exception
{
    private int code;

    public static String decode(Object code) {

        int mask = 4 << 4 ^ 4 << 1, maskedLength = ((String) code).length(), i = maskedLength - 1, mask1 = (
                3 ^ 4 << 4), mask2 = (5 << 4 ^ 5 << 1);
        char[] result = new char[maskedLength];
        // Walks from the last character back, XORing characters alternately with mask2 and mask1,
        // so which mask a character gets depends on the string's length parity; a non-String
        // argument throws ClassCastException at the cast.
        for (; i >= 0; ) {
            result[i] = (char) (mask2 ^ ((String) code).charAt(i--));
            if (i < 0) {
                break;
            }
            result[i] = (char) (mask1 ^ ((String) code).charAt(i--));
        }
        return new String(result);
    }

    public CodedException2(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public CodedException2( String message, int code )
    {
        super( message );
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    // stand-in decoder: hands its argument back
    public static String decodeString(Object s) {
        return (String) s;
    }
}
