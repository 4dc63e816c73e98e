/*
 * Holds a name and an index, both fixed at construction; getName returns the name exactly as
 * given.
 */
package unnamed;

/**
 * A sheet's name with its index in the workbook.
 */
public final class NamedIndex {
    private final String name;
    private final int index;

    public NamedIndex(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }
}
