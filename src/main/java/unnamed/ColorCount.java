/*
 * Holds one packed ARGB colour split into its four 8-bit channels, plus a mutable usage counter;
 * equality and hash depend only on the packed argb value.
 */
package unnamed;

public class ColorCount {
    public int usage = 0;
    public final int argb;
    public final int alpha;
    public final int red;
    public final int green;
    public final int blue;

    public boolean equals(Object obj) {
        ColorCount that = (ColorCount)obj;
        return that.argb == this.argb;
    }

    public int hashCode() {
        return this.argb;
    }

    public ColorCount(int i) {
        this.argb = i;
        this.alpha = 255 & i >> 24;
        this.red = 255 & i >> 16;
        this.green = 255 & i >> 8;
        this.blue = 255 & i >> 0;
    }
}
