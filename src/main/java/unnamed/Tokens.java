package unnamed;


import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * A class used to represent a sequence of tokens ({@link String} objects).
 *
 */
public abstract class Tokens {
    /**
     * Returns the number of tokens. It is expected to be positive.
     *
     * @return the number of tokens
     */
    public abstract int size();

    /**
     * Returns the token in the given position. The first token is at index 0.
     *
     * @param i a valid token index
     * @return the token at this index
     */
    public abstract String get(int i);

    /**
     * Returns the last token.
     *
     * @return the last token
     */
    public String getLast() {
        return get(size() - 1);
    }

    @Override
    public abstract String toString();

    @Override
    public int hashCode() {
        int i = 17;
        int c = size();
        for (int j = 0; j < c; j++) {
            i = (37 * i) + get(j).hashCode();
        }
        return i;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Tokens) {
            Tokens q = (Tokens) o;
            int c = size();
            if (c != q.size()) {
                return false;
            }
            for (int i = 0; i < c; i++) {
                if (!get(i).equals(q.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Parses a string as a sequence of tokens. The particular type of sequence is selected based on
     * the number of tokens. If there is only one token, a {@link LiteralNode} is used. Otherwise,
     * a {@link QualifiedName} is used.
     *
     * @param qualifiedValue a non-null string
     * @return a {@link Tokens} instance
     * @throws IllegalArgumentException if the string is null or has no tokens
     */
    public static Tokens parse(String qualifiedValue) {
        if (qualifiedValue == null) {
            throw new IllegalArgumentException(Container2.decode(""));
        }
        StringTokenizer st = new StringTokenizer(qualifiedValue, "");
        ArrayList<String> q = new ArrayList<String>();
        while (st.hasMoreTokens()) {
            q.add(st.nextToken());
        }
        int c = q.size();
        if (c == 0) {
            throw new IllegalArgumentException(StreamUtil.I(""));
        }
        if (q.size() == 1) {
            return new LiteralNode(q.get(0));
        }
        String[] target = new String[q.size()];
        return new QualifiedName(q.toArray(target));
    }

}
