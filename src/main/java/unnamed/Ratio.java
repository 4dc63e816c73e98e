/*
 * A single accessor giving the ratio as a double.
 */
package unnamed;

// A table value shown as a ratio, its cell tinted by its size (see ValueCellRenderer).
public interface Ratio {
    double getRatio();
}
