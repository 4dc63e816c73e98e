/*
 * Extends Error rather than Exception, so it is unchecked; errorCode keeps the reason passed in.
 */
package unnamed;

/**
 * Thrown by the token manager on input it can't split into tokens.
 */
public class LexicalException extends Error {
   public final int errorCode;

   public LexicalException(String message, int reason) {
      super(message);
      errorCode = reason;
   }

   public LexicalException(boolean eofSeen, int lexState, int errorLine, int errorColumn, String errorAfter, char curChar, int reason) {
      // The message is line:column, the state in parentheses, the current char unless at end of
      // input, then errorAfter, for example "3:7 (0) $ ab".
      this(errorLine + ":" + errorColumn + " (" + lexState + ") " + (eofSeen ? "" : String.valueOf(curChar)) + " " + errorAfter, reason);
   }
}
