/*
 * Assertion helpers that throw AssertionError. assertMatches fails when a Processor rejects the
 * value, and builds its message from the reason, the matcher's own text and the matcher's account
 * of the mismatch. assertTrue fails on a false condition.
 */
package unnamed;

public class Assertions {
   public static <T> void assertMatches(String reason, T actual, Processor<? super T> matcher) {
      if (!matcher.accepts(actual)) {
         Description description = new AppendablePrinter();
         description.appendText(reason).appendText(TextDecoder.decodeText((Object)"")).visit(matcher).appendText(PositionedCharStream.unscramble(""));
         matcher.process(actual, description);
         throw new AssertionError(description.toString());
      }
   }

   public static <T> void assertMatches(T actual, Processor<? super T> matcher) {
      assertMatches("", actual, matcher);
   }

   public static void assertTrue(String message, boolean condition) {
      if (!condition) {
         throw new AssertionError(message);
      }
   }
}
