/*
 * Two public 2-D tables, float and int; size() always returns 0.
 */
package unnamed;

public class FloatIntTable extends XorStringDecoder {

    public float[][] floatTable;

    public int[][] intTable;

    public int size() {
        return 0;
    }
}
