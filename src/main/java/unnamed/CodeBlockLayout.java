/*
 * Builds a two-row array of filters (primary and secondary) for each tile and component. The
 * filters come either from a whitespace-separated spec string or, when the spec is null, from the
 * per-tile-component choice that encSpec reports. In the spec, t and c tokens select tiles or
 * components, and each following w token assigns a fresh filter pair to that selection. After
 * parsing, I_3 receives a pair if I_4() still returns null. Each tile-component's requested value
 * is then checked against isEmptyAt, and any disagreement throws IllegalArgumentException. The
 * accessors read the stored pairs back through I_6 and cast them to BaseFilter[][].
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;

public class CodeBlockLayout extends jj2000.j2k.CON
{
    private static final String TOKEN_ONE = "";
    private static final String TOKEN_TWO = "";

    public CodeBlockLayout(int tw, int th, byte wsType,
                           J2kCodingOptions encSpec, J2KImageWriteParamJava ws,
                           String filtersSpec)
    {
        super(tw, th, wsType);

        this.j = filtersSpec;
        StringTokenizer st;			// For filter specs parsing
        String word;				// One word in filter specs
        char tmod;					// The word type
        int ttype;					// The state :
        // 0:tile-component defaults
        // 1:component
        // 2:tile
        // 3:tile-component
        boolean[] ctCompTiles = null;	// Components of the current word
        boolean[] ctTiles = null;		// Tiles of the current word

        // No filter specification given: use defaults
        if(filtersSpec == null) {
            // With no spec and lossless output, the constructor makes one I_3 call and returns,
            // skipping the per-tile loop and the final check.
            if (ws.getLossless()) {
                I_3(createBlocks(""));
                return;
            }
            // Visits every (i, j) from the highest indices down. getSpecType must return 0 to 3;
            // anything else throws. Each case calls its setter only when its guard holds (I_4()
            // null, or j_3, I(i) or I(i, j) false), so the first visit decides the value. The case
            // number is then written into k[i][j].
            for(int i=tw-1; i>=0; i--) {
                for(int j=th-1; j>=0; j--) {
                    switch (encSpec.getSpecType(i, j)) {
                        case 0:
                            // Tile-component defaults
                            if(I_4()==null) {
                                if (ws.getLossless()) {
                                    I_3(createBlocks(""));
                                }

                                // The default is cast to String, so a non-String default throws
                                // ClassCastException.
                                if (((String)encSpec.getDefault()).
                                        equals(SurfaceTessellator.unscramble("")))
                                    I_3(createBlocks(""));
                                else
                                    I_3(createBlocks(""));
                            }
                            k[i][j] = 0;
                            continue;
                        case 1:
                            // Component default
                            if((j_3(j))==false) { // If not done
                                if (((String)encSpec.getComponentDefault(j)).
                                        equals(PeakFinder.unscramble("")))
                                    j(j, (createBlocks("")));
                                else
                                    j(j, (createBlocks("")));
                            }
                            k[i][j] = 1;
                            continue;
                        case 2:
                            // Tile default
                            if((I(i))==false) { // If not done
                                if (((String)encSpec.getTileDefault(i)).
                                        equals(SurfaceTessellator.unscramble("")))
                                    I(i, (createBlocks("")));
                                else
                                    I(i, (createBlocks("")));
                            }
                            k[i][j] = 2;
                            continue;
                        case 3:
                            // Tile-component specification default
                            if((I(i, j))==false) { // If not done
                                if (((String)encSpec.getTileComponentValue(i, j)).
                                        equals(PeakFinder.unscramble("")))
                                    I(i, j, (createBlocks("")));
                                else
                                    I(i, j, (createBlocks("")));
                            }
                            k[i][j] = 3;
                            continue;
                        default:
                            throw new IllegalArgumentException(SurfaceTessellator.unscramble(""));
                    }
                }
            }
            return;
        }

        // Parse the filters specifications
        st = new StringTokenizer(filtersSpec);
        ttype = 0;
        while(st.hasMoreTokens()) {
            word = st.nextToken();
            // StringTokenizer never yields an empty token, so charAt(0) is in range; only t, c and
            // w, in either case, are accepted.
            tmod = word.charAt(0); // Get the type of word
            switch (tmod) {
                // A t token right after a c token gives state 3. In any other state, including 3,
                // it gives 2, and an earlier component selection stays stored but unused. Example:
                // c then t ends in 3; t alone ends in 2.
                case 't':	// Tiles specs
                case 'T':
                    // New tiles to specify
                    ctTiles = I(word,E);
                    // Update ttype
                    if (ttype==1) { // Was component specification
                        ttype = 3;
                    }
                    else {
                        ttype = 2;
                    }
                    continue;
                // Mirror of the tile case: c after t gives 3, otherwise 1.
                case 'c':	// Component specs
                case 'C':
                    // New components to specify
                    ctCompTiles = I(word,a);
                    // Update ttype
                    if (ttype==2) { // Was tile specification
                        ttype = 3;
                    }
                    else {
                        ttype = 1;
                    }
                    continue;
                case 'w':	// Filter specs
                case 'W':
                    // In lossless mode, one fixed filter name is rejected before any blocks are
                    // built.
                    if (ws.getLossless() && word.equalsIgnoreCase(""))
                        throw new IllegalArgumentException(PeakFinder.unscramble(""));
                    // State 2 or 3 is reached only after a t token, and 1 or 3 only after a c
                    // token, so the selection arrays read below are non-null when used.
                    BaseFilter[][] cbs = createBlocks(word);

                    // Now parse applicable tiles and components
                    if (ttype==0) { // tile-component default
                        I_3(cbs);
                    }
                    else if (ttype==2) { // tile specification
                        for(int t=ctTiles.length-1; t>=0; t--) {
                            if (ctTiles[t]) {
                                I(t,cbs);
                            }
                        }
                    }
                    else if (ttype==1) { // Component specification
                        for(int c=ctCompTiles.length-1; c>=0; c--) {
                            if (ctCompTiles[c]) {
                                j(c, cbs);
                            }
                        }
                    }
                    else { // Tile-component specification
                        // Example: tiles {0, 2} and components {1} selected give calls for (2, 1)
                        // and then (0, 1).
                        for(int t=ctTiles.length-1; t>=0; t--) {
                            for(int c=ctCompTiles.length-1; c>=0; c--) {
                                if (ctTiles[t]&&ctCompTiles[c]) {
                                    I(t,c,cbs);
                                }
                            }
                        }
                    }

                    // Finally initialize ttype to tile-component default
                    ttype = 0;
                    // Selections do not carry over: a w token without new t or c tokens before it
                    // goes to I_3.
                    ctCompTiles = null;
                    ctTiles = null;
                    continue;
                default:
                    // The offending token is appended to the message.
                    throw new IllegalArgumentException(new StringBuffer(SurfaceTessellator.unscramble("")).append(word).toString());
            }
        }

        // Tile-component defaults
        if(I_4()==null) {
            // No tile-component default was specified, so create one
            int count = 0;
            // Counts tile-components whose k entry is 0. A non-zero count sends a pair chosen by
            // encSpec's default to I_3; a zero count sends the pair at tile 0, component 0
            // instead.
            for(int t=tw-1; t>=0; t--) {
                for(int c=th-1; c>=0; c--) {
                    if (k[t][c] == 0)
                        count++;
                }
            }
            if (count != 0) {
                // Some tile-components use the default
                if (((String)encSpec.getDefault()).
                        equals(PeakFinder.unscramble("")))
                    I_3(createBlocks(""));
                else
                    I_3(createBlocks(""));
            }
            else {
                // No tile-component uses the default: take it from
                // tile 0, component 0
                I_3(j(0,0));
                // Entries of k of the same kind as (0, 0) are relabelled 0: for 1, component 0 in
                // every tile; for 2, every component of tile 0; for 3, only (0, 0). Each case also
                // clears one slot.
                switch ( k[0][0] ) {
                    case 1:
                        for (int t=tw-1; t>=0; t--) {
                            if (k[t][0] == 1) {
                                k[t][0] = 0;
                            }
                        }
                        F[0] = null;
                        break;

                    case 2:
                        for (int c=th-1; c>=0; c--) {
                            if (k[0][c] == 2) {
                                k[0][c] = 0;
                            }
                        }
                        m[0] = null;
                        break;

                    case 3:
                        k[0][0] = 0;
                        H.put(SurfaceTessellator.unscramble(""),null);
                        break;
                }
            }
        }
        // Check every tile-component against its requested value
        for(int t=tw-1; t>=0; t--) {
            // A requested value equal to the fixed name requires isEmptyAt true, and any other
            // value requires false; a mismatch throws, with t and c in the message.
            for(int c=th-1; c>=0; c--) {
                if (((String)encSpec.getTileComponentValue(t,c)).
                        equals(PeakFinder.unscramble(""))) {
                    if (!isEmptyAt(t,c)) {
                        if (true) {
                            throw new IllegalArgumentException
                                    (new StringBuffer
                                            (SurfaceTessellator.unscramble("")).
                                            append(t).append("").
                                            append(c).
                                            append(PeakFinder.unscramble("")).
                                            append(SurfaceTessellator.unscramble("")).
                                            append(PeakFinder.unscramble("")).
                                            append(SurfaceTessellator.unscramble("")).
                                            append(PeakFinder.unscramble("")).
                                            append(SurfaceTessellator.unscramble("")).
                                            append(PeakFinder.unscramble("")).
                                            append(SurfaceTessellator.unscramble("")).
                                            append(PeakFinder.unscramble("")).
                                            toString());
                        }
                        else {
                            I(t,c,(createBlocks("")));
                        }
                    }
                }
                else {
                    if (isEmptyAt(t,c)) {
                        if (true) {
                            throw new IllegalArgumentException
                                    (new StringBuffer
                                            (SurfaceTessellator.unscramble("")).append(t).
                                            append("").append(c).
                                            append(PeakFinder.unscramble("")).
                                            append(SurfaceTessellator.unscramble("")).
                                            append(PeakFinder.unscramble("")).
                                            append(SurfaceTessellator.unscramble("")).
                                            append(PeakFinder.unscramble("")).
                                            append(SurfaceTessellator.unscramble("")).
                                            append(PeakFinder.unscramble("")).
                                            toString());
                        }
                        else {
                            I(t,c, (createBlocks("")));
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns row 0 of the pair stored for (t, c); a stored value of another type throws
     * ClassCastException.
     */
    public BaseFilter[] getPrimaryBlocks(int t, int c)
    {
        BaseFilter[][] blocks = (BaseFilter[][])I_6(t, c);
        return blocks[0];
    }

    /**
     * Same lookup as getPrimaryBlocks, returning row 1.
     */
    public BaseFilter[] getSecondaryBlocks(int t, int c)
    {
        BaseFilter[][] blocks = (BaseFilter[][])I_6(t, c);
        return blocks[1];
    }

    /**
     * Walks paired entries from the last index down and returns false at the first pair where
     * either isValid() is false; otherwise it returns true, including for an empty primary row.
     * The secondary row must be at least as long as the primary. With createBlocks' single-entry
     * rows, the result is primary[0].isValid() && secondary[0].isValid().
     */
    public boolean isEmptyAt(int t, int c)
    {
        BaseFilter[] primary = getPrimaryBlocks(t, c);
        BaseFilter[] secondary = getSecondaryBlocks(t, c);

        int n = primary.length - 1;
        for(int i = n; i >= 0; i--)
        {
            if(! primary[i].isValid() || ! secondary[i].isValid())
                return false;
        }
        return true;
    }

    /**
     * After a header holding E and a, writes one line per tile and component in ascending order,
     * listing row 0 and then row 1. Every (t, c) below E and a must hold a pair.
     */
    public String toString()
    {
        String s = new StringBuffer()
                .append(SurfaceTessellator.unscramble("")).append(E)
                .append(PeakFinder.unscramble("")).append(a)
                .append(SurfaceTessellator.unscramble("")).toString();

        for(int t = 0; t < E; t++) {
            for(int c = 0; c < a; c++) {
                BaseFilter[][] blocks = (BaseFilter[][])I_6(t, c);

                s += (new StringBuffer(PeakFinder.unscramble(""))).append(t)
                        .append(SurfaceTessellator.unscramble("")).append(c)
                        .append(PeakFinder.unscramble("")).toString();
                s += (new StringBuffer())
                        .append(SurfaceTessellator.unscramble("")).toString();
                for(int i = 0; i < blocks[0].length; i++)
                {
                    s += (new StringBuffer())
                            .append(PeakFinder.unscramble("")).append(blocks[0][i])
                            .toString();
                }
                s += (new StringBuffer())
                        .append(SurfaceTessellator.unscramble("")).toString();
                for(int i = 0; i < blocks[1].length; i++)
                {
                    s += (new StringBuffer(PeakFinder.unscramble(""))).append
                            (blocks[1][i]).
                            toString();
                }
                s += (new StringBuffer("\n")).toString();
            }
        }
        return s;
    }

    /**
     * Returns two rows of length one, each holding its own instance of the same class. The first
     * fixed name, compared case-insensitively, gives LiftingWavelet, and the second gives
     * LiftingWavelet97; anything else throws with the description appended. Each call creates new
     * objects, so no two tile-components share a filter.
     */
    private BaseFilter[][] createBlocks(String description)
    {
        BaseFilter[][] blocks = new BaseFilter[(byte)2][1];

        if(description.equalsIgnoreCase(""))
        {
            blocks[0][0] = new LiftingWavelet();
            blocks[1][0] = new LiftingWavelet();
        }
        else if(description.equalsIgnoreCase(""))
        {
            blocks[0][0] = new LiftingWavelet97();
            blocks[1][0] = new LiftingWavelet97();
        }
        else
        {
            throw new IllegalArgumentException
                    (PeakFinder.unscramble("") +
                            description);
        }

        return blocks;
    }

    /**
     * Reads only the first primary filter, so an empty primary row would throw
     * ArrayIndexOutOfBoundsException.
     */
    public int getLeadingLevel(int t, int c)
    {
        BaseFilter[] primary = ((BaseFilter[][])I_6(t, c))[0];
        return primary[0].getValue();
    }
}
