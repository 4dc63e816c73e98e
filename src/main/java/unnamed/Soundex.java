/*
 * Encodes a string as a four-character phonetic code. The first cleaned character is kept, and
 * later characters are mapped through a code table indexed by offset from 'A'. Repeats of the
 * previous code are skipped, as are letters separated from a same-coded letter only by H or W.
 */
package unnamed;

public class Soundex implements Transformer2{
    /**
     * Soundex code of each letter, starting with 'A'.
     */
    private final char[] mapping;


    /**
     * The maximum length of a Soundex code.
     */
    private int maxLength = 4;

    private static final char[] EMPTY_MAPPING = "".toCharArray();

    /**
     * Shared instance using the default mapping.
     */
    public static final Soundex INSTANCE = new Soundex();
    public static final String EMPTY_STRING = "";


    private char encodeAt(final String str, final int index) {
        final char curChar = codeFor(str.charAt(index));
        // From the third character on, a coded letter that follows H or W is dropped (returned as
        // 0) when the letter before that H or W has the same code or is itself H or W. For
        // example, if the table gives B and F the same code, the F in "BHF" is skipped.
        if (index > 1 && curChar != '0') {
            final char prevChar = str.charAt(index - 1);
            if ('H' == prevChar || 'W' == prevChar) {
                final char prev2Char = str.charAt(index - 2);
                final char firstCode = codeFor(prev2Char);
                if (firstCode == curChar || 'H' == prev2Char || 'W' == prev2Char) {
                    return 0;
                }
            }
        }

        return curChar;
    }

    private char codeFor(final char ch) {
        final int index = ch - 'A';
        // Characters below 'A' or past the end of the table are rejected with an exception rather
        // than read out of bounds.
        if (index < 0 || index >= getMapping().length) {
            throw new IllegalArgumentException(ImageInfoPrinter.decode("") + ch);
        }
        return getMapping()[index];
    }

    public Soundex(final char[] mapping) {
        // Copying keeps later changes to the caller's array out of this encoder.
        this.mapping = new char[mapping.length];
        System.arraycopy(mapping, 0, this.mapping, 0, mapping.length);
    }


    public Soundex(final String mapping) {
        this.mapping = mapping.toCharArray();
    }


    public Object encodeObject(final Object obj) throws SolverException {
        if (!(obj instanceof String)) {
            throw new SolverException(HexMessage.decode((Object) ""));
        }
        return soundex((String) obj);
    }


    public String soundex(String str) {
        if (str == null) {
            return null;
        }
        str = PhoneticUtils.clean(str);
        if (str.length() == 0) {
            return str;
        }
        // The output has four slots prefilled with '0'. Short inputs therefore come out
        // zero-padded, and coding stops once all slots are filled.
        final char[] out = {'0','0','0','0'};
        int count = 1;


        out[0] = str.charAt(0);

        char last = encodeAt(str, 0);
        for (int i = 1; i < str.length() && count < out.length; i++) {
            final char current = encodeAt(str, i);
            // A result of 0 skips the letter without updating last. A '0' code is never written
            // but does reset last, so equal codes on both sides of it are both kept.
            if (current != 0) {
                if (current != '0' && current != last) {
                    out[count++] = current;
                }
                last = current;
            }
        }

        return new String(out);
    }

    private char[] getMapping() {
        return mapping;
    }

    public int difference(final String str1, final String str2) throws SolverException {
        return PhoneticUtils.difference(this, str1, str2);
    }


    public Soundex() {
        this.mapping = Soundex.EMPTY_MAPPING;
    }


    public int getMaxLength() {
        return maxLength;
    }


    public void setMaxLength(final int maxLength) {
        this.maxLength = maxLength;
    }


    public String transform3(final String str) {
        return soundex(str);
    }
}
