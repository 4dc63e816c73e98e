/*
 * Joins exactly two strings with an ampersand through one shared instance, which reports an arity
 * of 2 and a type code of 8.
 */
package unnamed;

public final class AmpersandJoiner extends Joiner {
    private static final String SEPARATOR = "&";
    public static final Joiner INSTANCE = new AmpersandJoiner();
    public static final byte typeCode = 8;

    @Override
    public byte getTypeCode() {
        return 8;
    }

    @Override
    public String join(String[] parts) {
        StringBuffer result = new StringBuffer();
        result.append(parts[0]);
        result.append(SEPARATOR);
        result.append(parts[1]);
        return result.toString();
    }

    private AmpersandJoiner() {
    }

    @Override
    public int arity() {
        return 2;
    }
}
