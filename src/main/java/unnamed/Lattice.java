/*
 * Extends Grid with lookups by integer x, y coordinates, two of them also taking countX, plus a
 * getOrCreate that takes an index and a Cell.
 */
package unnamed;

public interface Lattice extends Grid {
    public boolean contains(int x, int y);

    public Cell getOrCreate(int index, Cell cell);

    public int indexOf(int x, int y, int countX);

    public int countOf(int x, int y, int countX);
}
