/*
 * Parses a whitespace-separated code-block size string into pairs of width and height lists, and
 * answers size queries per tile and component from what was stored. The constructor first stores
 * one 65535 by 65535 entry through I_3. It then walks the tokens: words starting with 't' or 'c'
 * set selector flags, runs of digit words are read as width-height pairs, and each group is stored
 * for the selected tiles, components or both. The two getters pick a stored entry by which indices
 * are -1 and index into it with a count taken from the parameters object.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import jj2000.j2k.CON;
import jj2000.j2k.Prn;
import jj2000.j2k.util.auX;

public class CodeBlockSpec2 extends CON {
    /**
     * Passed to the message decoders when building exception text.
     */
    private final static String EMPTY = "";

    /**
     * The parameters
     */
    private Prn parameters;

    /**
     * Throws IllegalArgumentException when a word is neither a selector nor a number, when a width
     * has no following height, or when a number fails to parse or fails the power-of-two check.
     */
    public CodeBlockSpec2(int tileIdx, int nc, byte type,
            jj2000.j2k.image.BlkImgDataSrc nt, Prn pl,
            J2KImageWriteParamJava encSpec,
            String precStr) {
        super(tileIdx, nc, type);

        this.parameters = pl;

        // Default values
        Vector[] vals = null;
        String word = null;
        vals = new Vector[2];
        vals[0] = new Vector();
        vals[0].addElement(new Integer(65535)); // The code-block width
        vals[1] = new Vector();
        vals[1].addElement(new Integer(65535)); // The code-block height
        // Stored before parsing, so a null string, or values that never reach an apply step, leave
        // 65535 by 65535 in place.
        I_3(vals);

        if (precStr == null) {
            // Everything is fine just use the defaults
            return;
        }

        StringTokenizer stok = new
        StringTokenizer(precStr);
        // nextWord means a non-digit word was already read while scanning values and must be
        // handled on the next pass without reading another token; read means the last token was
        // consumed.
        boolean nextWord = false;
        boolean[] ttmp = null;
        boolean[] ctmp = null;
        boolean read = false;
        // old_tok records the selectors seen since the last apply: 0 none, 1 component only, 2
        // tile only, 3 both, whichever came first.
        int old_tok = 0;

        while ((stok.hasMoreTokens() || nextWord) && !read) {
            // Initialize block specifications array
            vals = new Vector[2];
            if (!nextWord) {
                word = stok.nextToken();
            }
            nextWord = false;
            // Start parsing
            switch (word.charAt(0)) {
                case 't': //=================================== Tile Spec
                    ttmp = I(word, E);
                    // A tile word after a component word raises the state to 3; otherwise it
                    // becomes 2, even if a tile word was already seen.
                    if (old_tok == 1) {
                        old_tok = 3;
                    }
                    else {
                        old_tok = 2;
                    }
                    break;
                case 'c': //=================================== Component Spec
                    ctmp = I(word, this.a);
                    if (old_tok == 2) {
                        old_tok = 3;
                    }
                    else {
                        old_tok = 1;
                    }
                    break;
                default: //=================================== Specifications
                    if (!Character.isDigit(word.charAt(0))) {
                        throw new IllegalArgumentException(ByteConvert.I(EMPTY) + word);
                    }
                    vals[0] = new Vector();
                    vals[1] = new Vector();
                    // Reads width-height pairs until the tokens run out or a non-digit word
                    // appears; for "64 64 32 32" the lists become widths [64, 32] and heights [64,
                    // 32].
                    while (true) {
                        Integer width;
                        Integer height;
                        try {
                            width = new Integer(word);
                            try {
                                word = stok.nextToken();
                            }
                            catch (NoSuchElementException e) {
                                // An odd count of numbers leaves the last width without a height.
                                throw new IllegalArgumentException(MessageStrings.decode(EMPTY));
                            }
                            height = new Integer(word);
                            // Both values must be powers of two
                            if (width.intValue() != (1 << auX.I(width.intValue()))
                                    || height.intValue() != (1 << auX.I(height.intValue()))) {
                                throw new IllegalArgumentException(ByteConvert.I(EMPTY));
                            }
                        }
                        catch (NumberFormatException e) {
                            // Covers both a bad width and a bad height, appending the word that
                            // failed to parse.
                            throw new IllegalArgumentException(MessageStrings.decode(EMPTY) +
                                    word + ByteConvert.I(EMPTY));
                        }
                        vals[0].addElement(width);
                        vals[1].addElement(height);
                        // Was it the last value or is there a set of values
                        // (if the following word is a digit)
                        if (!stok.hasMoreTokens()) {
                            // Apply it and be done
                            read = true;
                            break;
                        }
                        word = stok.nextToken();
                        if (!Character.isDigit(word.charAt(0))) {
                            // Jump out of the loop, the word is parsed in the next pass
                            nextWord = true;
                            break;
                        }
                    }
                    break;
            }
            // Apply the parsed values to the selected tiles and/or components
            if (nextWord || read) {
                // Values with no selector before them go through I_3, the same call used for the
                // initial defaults.
                if (old_tok == 0) { // Single specification, apply to everybody
                    I_3(vals); // Apply it to all
                }
                else if (old_tok == 2) {
                    // Only flagged positions get the values, visited from the highest index down.
                    for (int i = ttmp.length - 1; i >= 0; i--) {
                        if (ttmp[i]) {
                            I(i, vals);
                        }
                    }
                }
                else if (old_tok == 1) {
                    for (int i = ctmp.length - 1; i >= 0; i--) {
                        if (ctmp[i]) {
                            j(i, vals);
                        }
                    }
                }
                else {
                    // With both selectors, each pair of a flagged tile and a flagged component
                    // gets the values.
                    for (int i = ttmp.length - 1; i >= 0; i--) {
                        for (int j = ctmp.length - 1; j >= 0; j--) {
                            if (ttmp[i] && ctmp[j]) {
                                I(i, j, vals);
                            }
                        }
                    }
                }
                // Clearing the selectors makes each group of values apply only to the selector
                // words directly before it.
                old_tok = 0;
                ctmp = null;
                ttmp = null;
            }
        }
    }

    /**
     * Creates the specification with the given parameters and no parsed values.
     */
    public CodeBlockSpec2(int tileIndex, int componentIdx, byte compressionType, Prn parameter) {
        super(tileIndex, componentIdx, compressionType);
        this.parameters = parameter;
    }

    /**
     * A tileIndex or componentIdx of -1 means that index is not given; with both -1 the lookup
     * uses the no-argument calls.
     */
    public int getCodeBlockHeight(int tileIndex, int componentIdx, int spin) {
        Vector[] def = null;
        boolean x = tileIndex != -1;
        boolean y = componentIdx != -1;
        int num;
        if (x && y) {
            num = (Integer)this.parameters.j(tileIndex, componentIdx);
            def = (Vector[])j(tileIndex, componentIdx);
        }
        else if (x && !y) {
            num = (Integer)this.parameters.I_7(tileIndex);
            def = (Vector[])I_7(tileIndex);
        }
        else if (!x && y) {
            num = (Integer)this.parameters.j(componentIdx);
            def = (Vector[])j(componentIdx);
        }
        else {
            num = (Integer)this.parameters.I_4();
            def = (Vector[])I_4();
        }

        // The position counts back from num: with num 5 and spin 5 the first listed height is
        // used, with spin 2 the fourth, and if fewer than four heights exist the last one is used
        // instead.
        int index = num - spin;
        if (def[1].size() > index) {
            return ((Integer)def[1].elementAt(index)).intValue();
        }
        else {
            // The last specification is applied to all other levels
            return ((Integer)def[1].elementAt(def[1].size() - 1)).intValue();
        }
    }


    /**
     * Same lookup as getCodeBlockHeight, but it reads the width list, def[0], instead of the
     * height list.
     */
    public int getCodeBlockWidth(int tileIndex, int componentIdx, int idx) {
        Vector[] def = null;
        boolean x = tileIndex != -1;
        boolean y = componentIdx != -1;
        int num;
        if (x && y) {
            num = (Integer)this.parameters.j(tileIndex, componentIdx);
            def = (Vector[])j(tileIndex, componentIdx);
        }
        else if (x && !y) {
            num = (Integer)this.parameters.I_7(tileIndex);
            def = (Vector[])I_7(tileIndex);
        }
        else if (!x && y) {
            num = (Integer)this.parameters.j(componentIdx);
            def = (Vector[])j(componentIdx);
        }
        else {
            num = (Integer)this.parameters.I_4();
            def = (Vector[])I_4();
        }
        int index = num - idx;
        if (def[0].size() > index) {
            return ((Integer)def[0].elementAt(index)).intValue();
        }
        else {
            // The last specification is applied to all other levels
            return ((Integer)def[0].elementAt(def[0].size() - 1)).intValue();
        }
    }
}
