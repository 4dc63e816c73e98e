/*
 * Stateless singleton that joins exactly two strings with a fixed separator and is identified by
 * type code 6.
 */
package unnamed;

public final class PairJoiner extends Joiner {

    public static final Joiner INSTANCE = new PairJoiner();

    public static final byte CODE = 6;

    @Override
    public String join(final String[] parts) {
        final StringBuffer sb = new StringBuffer();
        // Needs at least two elements, or indexing fails. Elements after the second are ignored.
        sb.append(parts[0]).append(JoinTexts.decode("")).append(parts[1]);
        return sb.toString();
    }

    @Override
    public int arity() {
        return 2;
    }

    private PairJoiner() {
    }

    @Override
    public byte getTypeCode() {
        return CODE;
    }
}
