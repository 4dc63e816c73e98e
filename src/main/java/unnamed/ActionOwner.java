package unnamed;

/**
 * The component a command listener was made for.
 */
public interface ActionOwner {
}
