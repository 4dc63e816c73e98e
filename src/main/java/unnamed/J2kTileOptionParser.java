/*
 * Constructor that sets a string for the default and for each of the componentCount components,
 * based either on an option string or on the bitDepth of the [0][0] code block from codeLayout.
 * With no options, the choice follows tileCount, the lossless flag of writeParams, and whether the
 * bit depths agree and are zero. With options, it tokenizes them: a token starting with 't'
 * selects components, and a following keyword token applies a string to them. After the options
 * are parsed, each component's string is checked against commonBitDepth, and the method throws
 * IllegalArgumentException on a mismatch it cannot repair.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

public class J2kTileOptionParser extends NonZeroBlock implements DirectionConstants {
   public J2kTileOptionParser(
      int componentCount,
      int tileCount,
      byte flags,
      CodeBlockLayout codeLayout,
      J2KImageWriteParamJava writeParams,
      String options)
   {
      super(componentCount, tileCount, flags);
      j = options;
      // The no-options branch ends with the return below, so the check loop at the end of the
      // constructor runs only when options were given.
      if (options == null) {
         if (tileCount < 3) {
            I_3(FormatStrings.decode(""));
         } else if (writeParams.getLossless()) {
            I_3(Texts.decode(""));
         } else {
            // Depths of the first three indices are compared with index 0. Only all-equal zero
            // depths select the Texts value; for example, {8,8,8} and {0,8,0} both give the
            // FormatStrings value, and {0,0,0} gives the Texts value.
            int[] tcs = new int[a];
            for (int i = 0; i < 3; i++) {
               tcs[i] = ((BaseFilter[][]) codeLayout.j(i))[0][0].bitDepth();
            }
            boolean differentTCs = false;
            for (int i = 1; i < 3; i++) {
               if (tcs[i] != tcs[0]) {
                  differentTCs = true;
               }
            }
            if (differentTCs) {
               I_3(FormatStrings.decode(""));
            } else if (((BaseFilter[][]) codeLayout.j(0))[0][0].bitDepth() == 0) {
               I_3(Texts.decode(""));
            } else {
               I_3(FormatStrings.decode(""));
            }
            // The per-component choice is the reverse of the default: {0,0,0} gives the
            // FormatStrings value, and any other combination gives the Texts value.
            for (int c = 0; c < componentCount; c++) {
               tcs = new int[a];
               for (int i = 0; i < 3; i++) {
                  tcs[i] = ((BaseFilter[][]) codeLayout.j(c, i))[0][0].bitDepth();
               }
               differentTCs = false;
               for (int i = 1; i < a; i++) {
                  if (tcs[i] != tcs[0]) {
                     differentTCs = true;
                  }
               }
               if (differentTCs) {
                  I(c, Texts.decode(""));
               } else if (((BaseFilter[][]) codeLayout.j(c, 0))[0][0].bitDepth() == 0) {
                  I(c, FormatStrings.decode(""));
               } else {
                  I(c, Texts.decode(""));
               }
            }
         }
         return;
      } else {
         // An option string equal, ignoring case, to this FormatStrings value is replaced by a
         // Texts value before tokenizing.
         if (options.equalsIgnoreCase(FormatStrings.decode(""))) {
            options = Texts.decode("");
         }
         StringTokenizer st = new StringTokenizer(options);
         // state is 0 at the start and after each keyword, and 2 after a 't' token; sel holds the
         // selection made by the last 't' token.
         int state = 0;
         boolean[] sel = null;
         while (st.hasMoreTokens()) {
            String tok = st.nextToken();
            switch (tok.charAt(0)) {
               // Any token starting with 'c' is rejected at once.
               case 'c':
                  throw new IllegalArgumentException(FormatStrings.decode(""));
               case 't':
                  sel = I(tok, E);
                  // A 't' token replaces the previous selection, so only the latest selector
                  // applies to the next keyword.
                  if (state == 1) {
                     state = 3;
                  } else {
                     state = 2;
                  }
                  break;
               default:
                  if (tok.equals(Texts.decode(""))) {
                     // Without a pending selector, this keyword goes to I_3; after one, each
                     // selected index is passed to I, walking sel from its last entry down.
                     if (state == 0) {
                        I_3(FormatStrings.decode(""));
                     } else if (state == 2) {
                        for (int j = sel.length - 1; j >= 0; j--) {
                           if (sel[j]) {
                              I(j, Texts.decode(""));
                           }
                        }
                     }
                  } else if (tok.equals(FormatStrings.decode(""))) {
                     // With fewer than 3 tiles this keyword calls I_3 with a Texts value. The
                     // continue then skips the reset below, so a pending selection carries over to
                     // the next keyword.
                     if (tileCount < 3) {
                        I_3(Texts.decode(""));
                        continue;
                     }
                     if (state == 0) {
                        I_3(FormatStrings.decode(""));
                     } else if (state == 2) {
                        for (int j = sel.length - 1; j >= 0; j--) {
                           if (sel[j]) {
                              // For each selected component, a commonBitDepth of 1 gives a Texts
                              // value and any other depth gives a FormatStrings value.
                              // commonBitDepth throws if the component's blocks disagree.
                              if (commonBitDepth(j, codeLayout) == 1) {
                                 I(j, Texts.decode(""));
                              } else {
                                 I(j, FormatStrings.decode(""));
                              }
                           }
                        }
                     }
                  } else {
                     // Any other token is an error, and the message includes the whole option
                     // string, which may already have been replaced above.
                     throw new IllegalArgumentException(Texts.decode("") + options);
                  }
                  // Clearing state and sel here means a later keyword with no new 't' token goes
                  // to the default path.
                  state = 0;
                  sel = null;
                  break;
            }
         }
         // Without a default, apply one and give every component without a mode its own
         if (I_4() == null) {
            I_3(FormatStrings.decode(""));
            for (int c = 0; c < componentCount; c++) {
               if (!I(c)) {
                  int[] tcs = new int[a];
                  for (int i = 0; i < 3; i++) {
                     tcs[i] = ((BaseFilter[][]) codeLayout.j(c, i))[0][0].bitDepth();
                  }
                  boolean differentTCs = false;
                  for (int i = 1; i < a; i++) {
                     if (tcs[i] != tcs[0]) {
                        differentTCs = true;
                     }
                  }
                  if (differentTCs) {
                     I(c, Texts.decode(""));
                  } else if (((BaseFilter[][]) codeLayout.j(c, 0))[0][0].bitDepth() == 0) {
                     I(c, FormatStrings.decode(""));
                  } else {
                     I(c, Texts.decode(""));
                  }
               }
            }
         }
      }
      // Check each mode against the common bit depth of its blocks
      for (int c = componentCount - 1; c >= 0; c--) {
         if (((String) I_7(c)).equals(FormatStrings.decode(""))) {
            continue;
         }
         else if (((String) I_7(c)).equals(Texts.decode(""))) {
            // For the Texts value, depth 0 is repaired by calling I(c, ...) unless I(c) is already
            // true, in which case the exception names c. Case 0 then falls through to case 1's
            // break, and any depth other than 0 or 1 throws.
            switch (commonBitDepth(c, codeLayout)) {
               case 0:
                  if (I(c)) {
                     throw new IllegalArgumentException(FormatStrings.decode("") + c);
                  }
                  I(c, Texts.decode(""));
               case 1:
                  break;
               default:
                  throw new IllegalArgumentException(FormatStrings.decode(""));
            }
         } else {
            // For any other string, depth 0 is accepted and depth 1 is repaired with a
            // FormatStrings value unless I(c) is true. Any other depth throws.
            switch (commonBitDepth(c, codeLayout)) {
               case 0:
                  break;
               case 1:
                  if (I(c)) {
                     throw new IllegalArgumentException(Texts.decode("") + c);
                  }
                  I(c, FormatStrings.decode(""));
                  break;
               default:
                  throw new IllegalArgumentException(Texts.decode(""));
            }
         }
      }
   }

   /**
    * Reads the bitDepth of block [0][0] at every index below a. It uses codeLayout.j(i) when
    * component is -1 and j(component, i) otherwise, and returns the shared value. For example,
    * depths {1,1,1} return 1, while {1,0,1} throws IllegalArgumentException.
    */
   private int commonBitDepth(int component, CodeBlockLayout codeLayout) {
      BaseFilter[][] block;
      int[] tcs = new int[a];
      for (int i = 0; i < a; i++) {
         if (component == -1) {
            block = (BaseFilter[][]) codeLayout.j(i);
         } else {
            block = (BaseFilter[][]) codeLayout.j(component, i);
         }
         tcs[i] = block[0][0].bitDepth();
      }
      boolean differentTCs = false;
      for (int i = 1; i < a; i++) {
         if (tcs[i] != tcs[0]) {
            differentTCs = true;
         }
      }
      if (differentTCs) {
         throw new IllegalArgumentException(Texts.decode(""));
      }
      return tcs[0];
   }

   private String options;
}
