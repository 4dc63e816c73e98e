/*
 * Subclasses supply all three values; this class stores nothing.
 */
package unnamed;

/**
 * A named colour of the palette: its index code, its red, green and blue levels and its label.
 */
public abstract class ColorModelBase {

	public abstract short getCode();

	public abstract short[] getColors();

	public abstract String getLabel();
}
