package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

/**
 * Tile and component specific values parsed from a specification string.
 */
public class CodeBlockSpec extends jj2000.j2k.CON {

	/** 
	 * Creates the specification from a list of values, each optionally
	 * preceded by tile ('t') and component ('c') selectors.
	 */
	public CodeBlockSpec(int nt, int nl, byte type, J2KImageWriteParamJava jj2kparam, String cblks) {
		super(nt, nl, type);

		String defaultspec = defaultSpec;
		if (cblks == null) {
			I_3(new Float(defaultspec));
		}

		this.j = cblks;

		String spec = this.j;
		if (spec == null) {
			spec = defaultspec;
		}

		// Get tile parameters
		StringTokenizer stk = new StringTokenizer(spec);
		float val;

		// Boolean arrays to specify values for wanted tiles/comps/both
		boolean[] tile = null;
		boolean[] comp = null;

		// States and delimiters
		final int D = 0; // default
		final int C = 1; // component
		final int T = 2; // tile
		final int B = 3; // both
		int state = D;

		// To contain currently parsed parameter
		String param = null;

		// Loop on all parameters
		while (stk.hasMoreTokens()) {
			// Get current parameter
			param = stk.nextToken().toLowerCase();
			switch (param.charAt(0)) {
			case 'c': // component
				comp = I(param, a);
				// Allow for default to follow
				switch (state) {
				case T:
					state = B;
					break;
				default:
					state = C;
				}
				break; // case 'c'

			case 't': // tile
				tile = I(param, E);
				// Allow for default to follow
				switch (state) {
				case C:
					state = B;
					break;
				default:
					state = T;
				}
				break; // case 't'

			default:// This should be a value
				try {
					val = (new Float(param)).floatValue();
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException(TiffReader.I("") + param);
				}
				if (val <= 0) {
					throw new IllegalArgumentException(ByteArrayBuilder.decodeText("") + val);
				}
				if (state == D) {// Default value
					I_3(val);
				} else { // Tile/component specific
					int i, j;
					if (state == T) { // Tile specific value
						for (i = tile.length - 1; i >= 0; i--) {
							if (tile[i]) {
								I(i, val);
							}
						}
					} else if (state == C) { // Component
												// specific
												// value
						for (i = comp.length - 1; i >= 0; i--) {
							if (comp[i]) {
								j(i, val);
							}
						}
					} else { // Tile and component value
						for (i = tile.length - 1; i >= 0; i--) {
							for (j = comp.length - 1; j >= 0; j--) {
								if (tile[i] && comp[j]) {
									I(i, j, val);
								}
							}
						}
					}
				}
				state = D;
				tile = null;
				comp = null;
			}
		}

		// Look if default value already specified
		int t, c;
		if (I_4() == null) { // Not specified
			// Look if some tile/component specific
			// specifications are missing
			int ndef = 0;
			for (t = nt - 1; t >= 0; t--) {
				for (c = nl - 1; c >= 0; c--) {
					if (k[t][c] == 0) {// some tile/comp. elements are
										// unspecified and no default value given
						ndef++;
					}
				}
			}
			if (ndef != 0) { // some tile component elements still unspecified
								// and no default given
				I_3(new Float(defaultspec));
			} else { // everything was specified: use the first element as
						// default
				I_3(j(0, 0));
				switch (k[0][0]) {
				case 1: // Remove all tile-specific elements
					for (c = nt - 1; c >= 0; c--) {
						if (k[c][0] == 1) {
							k[c][0] = 0;
						}
					}
					F[0] = null;
					break;
				case 2: // Remove all component-specific elements
					for (t = nl - 1; t >= 0; t--) {
						if (k[0][t] == 2) {
							k[0][t] = 0;
						}
					}
					m[0] = null;
					break;
				case 3: // Remove element
					k[0][0] = 0;
					H.put(TiffReader.I(""), null);
					break;
				}
			}
		}

	}

	public CodeBlockSpec(int nt, int nl, byte type) {
		super(nt, nl, type);
	}

	// Default specification
	private String defaultSpec = "";
}
