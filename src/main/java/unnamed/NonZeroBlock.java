/*
 * Adds a check that is true when the inherited h, or any non-null entry among the first E elements
 * of m, is a non-zero Integer.
 */
package unnamed;

public class NonZeroBlock extends jj2000.j2k.CON {

    public NonZeroBlock(int size, int dim, byte remain) {
        super(size, dim, remain);
    }

    public boolean hasNonZeroValue() {
        if ((Integer)h != 0) {
            return true;
        }
        if (m != null) {
            for (int i = E-1;i >= 0; i--) {
                if (m[i]!=null && (Integer)m[i]!=0) {
                    return true;
                }
            }
        }
        return false;
    }
}
