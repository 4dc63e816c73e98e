/*
 * The constructor reads the row and then the column as unsigned shorts; subclasses supply the
 * token's type byte.
 */
package unnamed;

/**
 * A formula token that refers to one cell: its row and column follow the type byte.
 */
public abstract class ByteRecordBase {
    private final int row;
    private final int column;

    protected ByteRecordBase(final DataSource in) {
        row = in.readUShort();
        column = in.readUShort();
    }

    public abstract byte getTypeByte();
}
