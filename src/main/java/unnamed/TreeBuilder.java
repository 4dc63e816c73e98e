/*
 * Holds the SheetModel it is built with; the reference is fixed once the constructor has run.
 */
package unnamed;

/**
 * The drawing of a sheet: the shapes drawn on it take their cell sizes and pictures from its sheet.
 */
public class TreeBuilder {
    public final SheetModel model;

    public TreeBuilder(SheetModel model) {
        this.model = model;
    }
}
