/*
 * Reads the values of CON as Integer and reduces them to their smallest, over every tile and
 * component or over the tiles of one component.
 */
package jj2000.j2k;

public class Prn extends CON {
    public Prn(int nt, int nc, byte type) {
        super(nt, nc, type);
    }

    // The smallest value over all tiles and components.
    public int maxLevel() {
        // Starts from the default, so the result never exceeds it even when every pair overrides
        // it; a non-Integer value throws ClassCastException.
        int min = ((Integer) h).intValue();
        for (int t = 0; t < E; t++) {
            for (int c = 0; c < a; c++) {
                min = Math.min(min, ((Integer) j(t, c)).intValue());
            }
        }
        return min;
    }

    // The smallest value over all tiles of component c.
    public int levelsFor(int c) {
        // With no tiles the loop never runs and Integer.MAX_VALUE is returned.
        int min = Integer.MAX_VALUE;
        for (int t = 0; t < E; t++) {
            min = Math.min(min, ((Integer) j(t, c)).intValue());
        }
        return min;
    }
}
