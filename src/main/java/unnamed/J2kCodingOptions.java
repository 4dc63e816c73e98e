package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

/**
 * Coding mode options per tile, per component and per tile-component, parsed from a
 * whitespace-separated specification string.
 */

public class J2kCodingOptions extends jj2000.j2k.CON {

  /**
   * Checks the tile-component value at (m, n) against the first mode name.
   */
  public boolean isLosslessAt(final int m, final int n) {
    if (((String) j(m, n)).equals(CodingStrings.decode(""))) {
      return true;
    }
    return false;
  }

  /**
   * Checks the tile-component value at (m, n) against the second mode name.
   */
  public boolean isLossyAt(final int m, final int n) {

    if (((String) j(m, n)).equals(SpecStrings.decode(""))) {
      return true;
    }
    return false;
  }

  public J2kCodingOptions(final int nc, final int nr, final byte mode) {
    super(nc, nr, mode);
  }

  public J2kCodingOptions(final int nc, final int nr, final byte mode, final J2KImageWriteParamJava param,
      final String compressionSpecs) {
    super(nc, nr, mode);
    if (compressionSpecs == null) {
      if (param.getLossless()) {
        I_3(CodingStrings.decode(""));
      } else {
        I_3(SpecStrings.decode(""));
      }

      return;
    }
    j = compressionSpecs;

    // Create a string tokenizer for the specs
    final StringTokenizer stk = new StringTokenizer(compressionSpecs);
    String token;

    int state = 0; // initial
    int comp;
    boolean[] tile = null;
    boolean[] compSpec = null;

    while (stk.hasMoreTokens()) {
      // Get token
      token = stk.nextToken().toLowerCase();
      switch (token.charAt(0)) {
      case 't': // The tile(s) to which the next option applies
        tile = I(token, E);
        switch (state) {
        case 1:
          state = 3; // tile-components
          break;
        default:
          state = 2; // tiles
          break;
        }
        break;

      case 'c': // The component(s) to which the next option applies
        compSpec = I(token, a);
        switch (state) {
        case 2:
          state = 3; // tile-components
          break;
        default:
          state = 1; // components
          break;
        }
        break;

      case 'e':

      case 'r':

      case 'd': // One of the coding options

        if (!token.equalsIgnoreCase(CodingStrings.decode(""))
            && !token.equalsIgnoreCase(SpecStrings.decode(""))
            && !token.equalsIgnoreCase(CodingStrings.decode(""))) {
          throw new IllegalArgumentException(SpecStrings.decode("") + token);
        }
        // Some options are rejected in lossless mode
        if (param.getLossless()
            && (token.equalsIgnoreCase(CodingStrings.decode("")) || token.equalsIgnoreCase(SpecStrings
                .decode("")))) {
          throw new IllegalArgumentException(CodingStrings.decode(""));
        }

        switch (state) {
        case 0: // One option for the whole specs
          I_3(token);
          break;

        case 1: // One option for all tiles of
          // a specific component
          for (comp = compSpec.length - 1; comp >= 0; comp--) {
            if (compSpec[comp]) {
              j(comp, token);
            }
          }
          break;

        case 2: // One option for all components of
          // a specific tile

          for (int tIdx = tile.length - 1; tIdx >= 0; tIdx--) {
            if (tile[tIdx]) {
              I(tIdx, token);
            }
          }
          break;

        default: // One option for the given
          // components and tiles
          for (int t = tile.length - 1; t >= 0; t--) {
            for (comp = compSpec.length - 1; comp >= 0; comp--) {
              if (tile[t] && compSpec[comp]) {
                I(t, comp, token);
              }
            }
          }
          break;
        }

        // Reset state value
        state = 0;
        tile = null;
        compSpec = null;
        break;

      default: // Not a coding option
        throw new IllegalArgumentException(SpecStrings.decode("") + token);
      }
    }

    // No default given: derive one
    if (I_4() == null) {
      int nUndef = 0;
      for (int t = nc - 1; t >= 0; t--) {
        for (int c = nr - 1; c >= 0; c--) {
          if (k[t][c] == 0) {
            nUndef++;
          }
        }
      }
      if (nUndef != 0) { // some undefined values left
        if (param.getLossless()) {
          I_3(CodingStrings.decode(""));
        } else {
          I_3(SpecStrings.decode(""));
        }

      } else { // Everything defined
        I_3(j(0, 0)); // Use the first value as the default
        // Remove it from tile/comp specifications
        switch (k[0][0]) {
        case 0x01:
          for (int t = nc - 1; t >= 0; t--) {
            if (k[t][0] == 0x01) {
              k[t][0] = 0;
            }
          }
          F[0] = null;

          break;
        case 0x02:
          for (int c = nr - 1; c >= 0; c--) {
            if (k[0][c] == 0x02) {
              k[0][c] = 0;
            }
          }
          m[0] = null;
          break;
        case 0x03:
          k[0][0] = 0;
          H.put(CodingStrings.decode(""), null);
        default:
          // do nothing
        }
      }
    }
  }

  /**
   * Returns true if the default value is the first mode name and no tile or component has its own value.
   */
  public boolean isUnmodified() {
    if (((String) I_4()).equals(CodingStrings.decode(""))) {
      for (int t = E - 1; t >= 0; t--) {
        for (int c = a - 1; c >= 0; c--) {
          if (!(k[t][c] == 0)) {
            return false;
          }
        }
      }
      return true;
    }
    return false;
  }

  /**
   * Returns false if any tile-component value equals the second mode name.
   */
  public boolean hasNoLossyTiles() {
    for (int t = E - 1; t >= 0; t--) {
      for (int c = a - 1; c >= 0; c--) {
        if (((String) I_6(t, c)).equals(SpecStrings.decode(""))) {

          return false;
        }
      }
    }
    return true;
  }
}
