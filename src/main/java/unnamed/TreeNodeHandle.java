package unnamed;

/**
 * The node that a tree model keeps for one of its entries.
 */
public interface TreeNodeHandle {
}
