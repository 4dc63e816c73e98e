package unnamed;

/**
 * Undoes the filter of the rows of an image, whatever the array type of its samples.
 */
public abstract class RowFilter {
}
