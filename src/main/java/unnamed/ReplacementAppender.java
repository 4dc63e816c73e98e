/*
 * Builds replacement text for a regex Matcher match from a string, a cursor and a buffer.
 */
package unnamed;

import java.util.regex.Matcher;

public interface ReplacementAppender {
    String appendReplacement(Matcher jm, String sb, Cursor2 ljb, StringBuffer m);
}
