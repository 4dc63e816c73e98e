package unnamed;

import java.util.Arrays;

public class ItemRemover implements Writer2 {

    public final ItemCallback callback;
    public final PendingItem expected;
    public final ItemOwner owner;

    public void onEvent(Instruction obj) {
        if (obj.getTypeCode() == 426) {
            DataInstruction rec = (DataInstruction) obj;
            byte[] actual = rec.getData();
            byte[] expected = this.expected.getData();
            if (Arrays.equals(actual, expected)) {
                callback.onMatched(this.expected);
                ItemOwner.pendingItems(owner).remove(this.expected);
            }
        }
    }

    public ItemRemover(ItemOwner owner, PendingItem expected, ItemCallback callback) {
        this.owner = owner;
        this.expected = expected;
        this.callback = callback;
    }
}
