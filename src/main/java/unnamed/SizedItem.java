/*
 * Implemented by anything whose size is counted in whole blocks.
 */
package unnamed;

/** Something that takes a number of blocks in the file. */
public interface SizedItem {
    int getBlockCount();
}
