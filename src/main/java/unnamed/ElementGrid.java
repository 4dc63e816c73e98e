package unnamed;

/**
 * A rectangular range of elements, iterated row by row.
 */
public interface ElementGrid<K> extends Iterable<K> {
}
