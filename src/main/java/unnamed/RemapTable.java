/*
 * Works on its own copy of the run fonts, changed in place; remaps chain, so remap(1, 2) then
 * remap(2, 3) leaves former 1s at 3.
 */
package unnamed;

/**
 * A shared text of the workbook as its formatting runs see it: the font index of each run.
 */
public final class RemapTable {
    private final short[] runFonts;

    public RemapTable(short[] runFonts) {
        this.runFonts = runFonts.clone();
    }

    /** The runs in font from are set in font to. */
    public void remap(short from, short to) {
        for (int i = 0; i < runFonts.length; i++) {
            if (runFonts[i] == from) {
                runFonts[i] = to;
            }
        }
    }
}
