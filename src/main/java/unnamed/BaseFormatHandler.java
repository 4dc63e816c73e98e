/*
 * Subclasses use the two protected fields to decide whether a file matches this layout. They then
 * report the header size for a block index and block count, and the trailer size for an index.
 */
package unnamed;

/**
 * Recognises a file layout from its format code and marker, and gives the
 * sizes of the header and trailer around its blocks.
 */
public abstract class BaseFormatHandler {
    protected int formatCode;
    protected int markerValue;

    public abstract boolean checkFormat();

    public abstract int getHeaderSize(int index, int count);

    public abstract int getTrailerSize(int index);
}
