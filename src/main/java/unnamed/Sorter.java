package unnamed;

/**
 * Sorts items by their keys.
 */
public class Sorter {
}
