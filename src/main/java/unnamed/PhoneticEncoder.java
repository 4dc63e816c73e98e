/*
 * Turns a string into a code by sound. The input is upper-cased and remapped, then read one
 * character at a time with one character of lookahead, and each letter becomes a code digit or
 * stays as itself. A digit equal to the one just emitted is dropped, while 'H' and non-letters
 * emit nothing but break a run of equal digits. isSameCode compares two such codes, and
 * encodeObject and transform3 both lead to computeCode.
 */
package unnamed;

import java.util.Locale;

public class PhoneticEncoder implements Transformer2 {

        /**
         * Pairs of {from, to}: normalize swaps a character matching the first entry for the
         * second.
         */
        private static final char[][] replacements = {};

        private String normalize(String value) {
                // Locale.GERMAN keeps upper-casing independent of the default locale.
                value = value.toUpperCase(Locale.GERMAN);
                char[] chars = value.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                        // Only characters above 'Z' are looked up, and the first matching pair
                        // wins; unmatched ones stay and are later treated as unparsable.
                        if (chars[i] > 'Z') {
                                for (char[] replace: replacements) {
                                        if (chars[i] == replace[0]) {
                                                chars[i] = replace[1];
                                                break;
                                        }
                                }
                        }
                }
                return new String(chars);
        }

        /**
         * compares if two values have the same phonetic code
         */
        public boolean isSameCode(String s1, String s2) {
                // s1 must not be null, since computeCode returns null for it and equals would then
                // be called on null.
                return computeCode(s1).equals(computeCode(s2));
        }

        /**
         * Computes the phonetic code of a String input; other input types
         * are rejected.
         *
         * @see Transformer2
         */
        public Object encodeObject(Object input) throws SolverException {

                // Only String input is coded; anything else raises a SolverException naming the
                // expected and the actual class.
                if (input instanceof String) {
                        return transform3((String) input);
                } else {
                        throw new SolverException(Messages.get("")
                                                             + String.class.getName()
                                                             + StringPoolH.get("")
                                                             + input.getClass()
                                                                    .getName()
                                                             + "");
                }

        }

        /**
         * Linear scan that returns true on the first match.
         */
        private static final boolean containsChar(char[] data, char value) {
                for (char a : data) {
                        if (a == value) {
                                return true;
                        }
                }
                return false;
        }

        /**
         * @param In
         *                value to encode
         * @return the phonetic code, or null for a null value
         */
        public String computeCode(String In) {
                // check NULL
                if (In == null) {
                        return null;
                }
                In = normalize(In);
                // prev holds the last input character and Out_prev the last code; '/' in Out_prev
                // marks that nothing has been coded yet, a value no code can take.
                char prev = '-';
                char Out_prev = '/';
                char current;
                char next;
                char Out_tmp;
                CodeBuilder strOut = new CodeBuilder(this, In.length() * 2);
                CharBuffer inBuffer = new CharBuffer(this, In.toCharArray());
                // rest is refreshed after each pop, so the loop ends once the buffer is drained.
                int rest = inBuffer.remaining();
                while (rest > 0) {
                        current = inBuffer.popChar();
                        rest = inBuffer.remaining();
                        // At the end of input the lookahead is '-', which matches none of the
                        // letter tests, so a final 'P' codes as '1'.
                        next = rest > 0 ? inBuffer.peekChar() : '-';
                        if (containsChar(new char[] {}, current)) {
                                Out_tmp = '0';
                        } else {
                                if (current == 'H' ||
                                    current < 'A' ||
                                    current > 'Z') {
                                        // 'H' and unparsable chars are skipped
                                        // at word-start, else they print nothing
                                        if (Out_prev == '/') {
                                                // continue skips the updates at the bottom, so a
                                                // leading 'H' leaves the start state in place: "HB"
                                                // codes as "1".
                                                continue;
                                        }
                                        // Later in the input these emit nothing but still replace
                                        // Out_prev, so the same digit may repeat across them:
                                        // "BHB" gives "11" while "BB" gives "1".
                                        Out_tmp = '-';
                                }
                                // '1' for 'B', and for 'P' not followed by 'H'
                                else if (current == 'B' ||
                                         (current == 'P' &&
                                          next != 'H')) {
                                        Out_tmp = '1';
                                }
                                // 'D', 'T' leading to '2' unless the next
                                // char is in the given set
                                else if ((current == 'D' ||
                                          current == 'T') &&
                                         !containsChar(new char[] {}, next)) {
                                        Out_tmp = '2';
                                } else if (containsChar(new char[] {}, current)) {
                                        Out_tmp = '3';
                                } else if (containsChar(new char[] {}, current)) {
                                        Out_tmp = '4';
                                } else if (current == 'X' &&
                                           !containsChar(new char[] {}, prev)) {
                                        Out_tmp = '4';
                                        // The 'X' is coded '4' and an 'S' is pushed back to be
                                        // read next; rest is raised by hand because it was
                                        // measured before the push.
                                        inBuffer.pushChar('S');
                                        ++rest;
                                }
                                // 'S', 'Z' leading to '8'
                                else if (current == 'S' ||
                                         current == 'Z') {
                                        // 'S' and 'Z' share '8', so "SZ" collapses to a single
                                        // "8".
                                        Out_tmp = '8';
                                }
                                // 'C' is '4' or '8' depending on the previous
                                // and next chars and on being at word-start
                                else if (current == 'C') {
                                        if (Out_prev == '/') {
                                                if (containsChar(new char[] {}, next))

                                                {
                                                        Out_tmp = '4';
                                                } else {
                                                        Out_tmp = '8';
                                                }
                                        } else if ((containsChar(new char[] {}, prev)) ||
                                                   !containsChar(new char[] {}, next)) {
                                                Out_tmp = '8';
                                        } else {
                                                Out_tmp = '4';
                                        }
                                }
                                // other symbols are transformed to their
                                // replacements
                                else if (containsChar(new char[] {}, current)) {
                                        Out_tmp = '8';
                                } else if (current == 'R') {
                                        Out_tmp = '7';
                                } else if (current == 'L') {
                                        Out_tmp = '5';
                                } else if (current == 'M' ||
                                                current == 'N') {
                                        Out_tmp = '6';
                                } else {
                                        // Any letter reaching here is emitted as itself; such
                                        // codes lie above '8' and so are printed even when
                                        // repeated.
                                        Out_tmp = current;
                                }
                        }

                        // '-' is not printed
                        if (Out_tmp != '-') {
                                // codes are not repeated and '0' is only
                                // printed at word-start; chars outside
                                // '0'..'8' are always printed
                                if ((Out_prev != Out_tmp &&
                                     (Out_tmp != '0' ||
                                      Out_prev == '/')) ||
                                    Out_tmp < '0' ||
                                    Out_tmp > '8') {
                                        // For "MN" both letters code '6' and only the first is
                                        // appended.
                                        strOut.append(Out_tmp);
                                }
                        }
                        // set previous char and code
                        prev = current;
                        // Runs for every character not skipped at the start, including ones that
                        // printed nothing.
                        Out_prev = Out_tmp;
                }
                return strOut.toString();
        }

        /**
         * Same result as computeCode, including null for null.
         */
        public String transform3(String srcValue) {
                return computeCode(srcValue);
        }

}
