package unnamed;

import jj2000.j2k.nUl;

/**
 * Grid holding a pair of low and high {@code BlockExtent} arrays at each cell.
 */
public class SubbandGrid extends jj2000.j2k.CON {

    public SubbandGrid(int rows, int cols, byte multiplex) {
        super(rows, cols, multiplex);
    }

    /**
     * Returns the highpass band array for the specified location in
     * the grid.
     *
     * @param row The row index
     * @param col The column index
     */
    public BlockExtent[] getHighBands(int row, int col) {
        return ((BlockExtent[][]) I_6(row, col))[1];
    }

    /**
     * Tells whether every low and high band at the specified location is valid.
     *
     * @param   row     The row index
     * @param   col     The column index
     * @return  true if all bands are valid, false otherwise
     */
    public boolean allBandsValid(int row, int col) {
        BlockExtent[] lows = getLowBands(row, col);
        BlockExtent[] highs = getHighBands(row, col);
        for(int index = lows.length - 1; index >= 0; --index) {
            if(!lows[index].isValid() || !highs[index].isValid())
                return false;
        }

        return true;
    }

    /**
     * Returns the lowpass band array for the specified location in
     * the grid.
     *
     * @param row The row index
     * @param col The column index
     */
    public BlockExtent[] getLowBands(int row, int col) {
        return ((BlockExtent[][]) I_6(row, col))[0];
    }

    /**
     * Returns a String listing the low and high bands of every cell of the grid.
     */
    public String toString() {
        String str = new StringBuffer().append("").append(nUl.I("")).append(E).append(ServiceConfigurationError.I("")).append(a).append(nUl.I("")).toString();
        for(int t = 0; t < E; ++t) {
            for(int c = 0; c < a; ++c) {
                BlockExtent[][] temp = (BlockExtent[][]) I_6(t, c);
                str = new StringBuffer().append(str).append(ServiceConfigurationError.I("")).append(t).append(nUl.I("")).append(c).append(ServiceConfigurationError.I("")).toString();
                str = new StringBuffer().append(str).append(nUl.I("")).toString();
                for(int idx = 0; idx < temp[0].length; ++idx) {
                    str = new StringBuffer().append(str).append(ServiceConfigurationError.I("")).append(temp[0][idx]).toString();
                }

                str = new StringBuffer().append(str).append(nUl.I("")).toString();
                for(int index = 0; index < temp[1].length; ++index) {
                    str = new StringBuffer().append(str).append(ServiceConfigurationError.I("")).append(temp[1][index]).toString();
                }
                str = new StringBuffer().append(str).append("\n").toString();
            }
        }

        return str;
    }

    public int getFirstValue(int vert, int horiz) {
        return ((BlockExtent[][]) I_6(vert, horiz))[0][0].getValue();
    }
}
