/*
 * Text dump of a size plus parallel levels and counts arrays: toString writes one line per index
 * of levels and reads counts at the same index.
 */
package unnamed;


public class ColorTable {
    private final SymbolTable owner;
    public int[] levels;
    public int[] counts;
    public int size;

    public ColorTable(SymbolTable owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        String text = AffineTransformOp.I("") + this.size + Guid.decodeText("");

        // Needs levels and counts set, with counts at least as long as levels, or this loop
        // throws.
        for(int i = 0; i < this.levels.length; ++i) {
            text = text + AffineTransformOp.I("") + i + Guid.decodeText("") + this.levels[i] + "" + this.counts[i] + "\n";
        }

        text = text + "\n";
        return text;
    }
}
