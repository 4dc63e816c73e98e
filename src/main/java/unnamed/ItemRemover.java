/*
 * Watches serialized objects for a type-426 record whose data bytes equal those of the expected
 * pending item. On a content match it tells the callback first and then removes that item from the
 * owner's pending items.
 */
package unnamed;

import java.util.Arrays;

public class ItemRemover implements Writer2 {

    public final ItemCallback callback;
    public final PendingItem expected;
    public final GroupedNode owner;

    public void write(ByteSerializable obj) {
        if (obj.getTypeCode() == 426) {
            DataInstruction rec = (DataInstruction) obj;
            byte[] actual = rec.getData();
            byte[] expected = this.expected.getData();
            if (Arrays.equals(actual, expected)) {
                callback.onMatched(this.expected);
                GroupedNode.pendingItems(owner).remove(this.expected);
            }
        }
    }

    public ItemRemover(GroupedNode owner, PendingItem expected, ItemCallback callback) {
        this.owner = owner;
        this.expected = expected;
        this.callback = callback;
    }
}
