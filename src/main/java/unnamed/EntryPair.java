/*
 * Links a Ranked field to the Item2 whose offset it must hold; both are final.
 */
package unnamed;

/**
 * An item of a written file and the field that must hold its offset.
 */
public class EntryPair {
    public final Ranked ranked;
    public final Item2 item;

    public EntryPair(Ranked ranked, Item2 item) {
        this.ranked = ranked;
        this.item = item;
    }
}
