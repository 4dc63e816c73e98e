/*
 * Keeps a fixed Sampler owner next to an ItemList2 built with the expected value.
 */
package unnamed;

public class SubRecord extends ItemList2 {

    public ItemList3 copy() {
        return null;
    }

    public SubRecord(Sampler sampler, int expected) {
        super(expected);
        this.owner = sampler;
    }
    public final Sampler owner;
}
