/*
 * Exception carrying two ints as arguments for the INT_PAIR_ERROR message.
 */
package unnamed;

public class IntPairValue extends FormattedException3 {
   private static final long serialVersionUID = 8996207526636673730L;

   public IntPairValue(int i, int j) {
      super(ErrorMessages2.INT_PAIR_ERROR, new Object[]{i, j});
   }
}
