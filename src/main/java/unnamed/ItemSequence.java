package unnamed;

public interface ItemSequence {

    /**
     * @return The number of items
     */
    int size();

    /**
     * @return The item at the given index
     */
    DataStream getItem(int index);
}
