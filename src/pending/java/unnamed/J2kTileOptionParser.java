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
      spec = options;
      if (options == null) {
         if (tileCount < 3) {
            setDefaultMode(FormatStrings.decode(""));
         } else if (writeParams.getLossless()) {
            setDefaultMode(Texts.decode(""));
         } else {
            int[] tcs = new int[this.componentCount];
            for (int i = 0; i < 3; i++) {
               tcs[i] = ((BaseFilter[][]) codeLayout.getBlocks(i))[0][0].bitDepth();
            }
            boolean differentTCs = false;
            for (int i = 1; i < 3; i++) {
               if (tcs[i] != tcs[0]) {
                  differentTCs = true;
               }
            }
            if (differentTCs) {
               setDefaultMode(FormatStrings.decode(""));
            } else if (((BaseFilter[][]) codeLayout.getBlocks(0))[0][0].bitDepth() == 0) {
               setDefaultMode(Texts.decode(""));
            } else {
               setDefaultMode(FormatStrings.decode(""));
            }
            for (int c = 0; c < componentCount; c++) {
               tcs = new int[this.componentCount];
               for (int i = 0; i < 3; i++) {
                  tcs[i] = ((BaseFilter[][]) codeLayout.getBlocks(c, i))[0][0].bitDepth();
               }
               differentTCs = false;
               for (int i = 1; i < this.componentCount; i++) {
                  if (tcs[i] != tcs[0]) {
                     differentTCs = true;
                  }
               }
               if (differentTCs) {
                  setComponentMode(c, Texts.decode(""));
               } else if (((BaseFilter[][]) codeLayout.getBlocks(c, 0))[0][0].bitDepth() == 0) {
                  setComponentMode(c, FormatStrings.decode(""));
               } else {
                  setComponentMode(c, Texts.decode(""));
               }
            }
         }
         return;
      } else {
         if (options.equalsIgnoreCase(FormatStrings.decode(""))) {
            options = Texts.decode("");
         }
         StringTokenizer st = new StringTokenizer(options);
         int state = 0;
         boolean[] sel = null;
         while (st.hasMoreTokens()) {
            String tok = st.nextToken();
            switch (tok.charAt(0)) {
               case 'c':
                  throw new IllegalArgumentException(FormatStrings.decode(""));
               case 't':
                  sel = parseSelection(tok, interval);
                  if (state == 1) {
                     state = 3;
                  } else {
                     state = 2;
                  }
                  break;
               default:
                  if (tok.equals(Texts.decode(""))) {
                     if (state == 0) {
                        setDefaultMode(FormatStrings.decode(""));
                     } else if (state == 2) {
                        for (int j = sel.length - 1; j >= 0; j--) {
                           if (sel[j]) {
                              setComponentMode(j, Texts.decode(""));
                           }
                        }
                     }
                  } else if (tok.equals(FormatStrings.decode(""))) {
                     if (tileCount < 3) {
                        setDefaultMode(Texts.decode(""));
                        continue;
                     }
                     if (state == 0) {
                        setDefaultMode(FormatStrings.decode(""));
                     } else if (state == 2) {
                        for (int j = sel.length - 1; j >= 0; j--) {
                           if (sel[j]) {
                              if (commonBitDepth(j, codeLayout) == 1) {
                                 setComponentMode(j, Texts.decode(""));
                              } else {
                                 setComponentMode(j, FormatStrings.decode(""));
                              }
                           }
                        }
                     }
                  } else {
                     throw new IllegalArgumentException(Texts.decode("") + options);
                  }
                  state = 0;
                  sel = null;
                  break;
            }
         }
         // Without a default, apply one and give every component without a mode its own
         if (getDefaultMode() == null) {
            setDefaultMode(FormatStrings.decode(""));
            for (int c = 0; c < componentCount; c++) {
               if (!hasMode(c)) {
                  int[] tcs = new int[this.componentCount];
                  for (int i = 0; i < 3; i++) {
                     tcs[i] = ((BaseFilter[][]) codeLayout.getBlocks(c, i))[0][0].bitDepth();
                  }
                  boolean differentTCs = false;
                  for (int i = 1; i < this.componentCount; i++) {
                     if (tcs[i] != tcs[0]) {
                        differentTCs = true;
                     }
                  }
                  if (differentTCs) {
                     setComponentMode(c, Texts.decode(""));
                  } else if (((BaseFilter[][]) codeLayout.getBlocks(c, 0))[0][0].bitDepth() == 0) {
                     setComponentMode(c, FormatStrings.decode(""));
                  } else {
                     setComponentMode(c, Texts.decode(""));
                  }
               }
            }
         }
      }
      // Check each mode against the common bit depth of its blocks
      for (int c = componentCount - 1; c >= 0; c--) {
         if (((String) getComponentMode(c)).equals(FormatStrings.decode(""))) {
            continue;
         }
         else if (((String) getComponentMode(c)).equals(Texts.decode(""))) {
            switch (commonBitDepth(c, codeLayout)) {
               case 0:
                  if (hasMode(c)) {
                     throw new IllegalArgumentException(FormatStrings.decode("") + c);
                  }
                  setComponentMode(c, Texts.decode(""));
               case 1:
                  break;
               default:
                  throw new IllegalArgumentException(FormatStrings.decode(""));
            }
         } else {
            switch (commonBitDepth(c, codeLayout)) {
               case 0:
                  break;
               case 1:
                  if (hasMode(c)) {
                     throw new IllegalArgumentException(Texts.decode("") + c);
                  }
                  setComponentMode(c, FormatStrings.decode(""));
                  break;
               default:
                  throw new IllegalArgumentException(Texts.decode(""));
            }
         }
      }
   }

   private int commonBitDepth(int component, CodeBlockLayout codeLayout) {
      BaseFilter[][] block;
      int[] tcs = new int[componentCount];
      for (int i = 0; i < componentCount; i++) {
         if (component == -1) {
            block = (BaseFilter[][]) codeLayout.getBlocks(i);
         } else {
            block = (BaseFilter[][]) codeLayout.getBlocks(component, i);
         }
         tcs[i] = block[0][0].bitDepth();
      }
      boolean differentTCs = false;
      for (int i = 1; i < componentCount; i++) {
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
