package unnamed;

/**
 * A data node that sends StatusEvents about its value.
 */
public abstract class BaseAdapter {
}
