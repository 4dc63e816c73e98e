/*
 * Subclasses supply a type code, an arity and join. The operator writes itself as one byte, its
 * type code plus headerLength(), and getKind and format forward to arity and join.
 */
package unnamed;

/**
 * A formula operator that joins the text of its operands.
 */
public abstract class Joiner extends AbstractOption {

    public abstract byte getTypeCode();

    public abstract String join(String[] parts);

    public abstract int arity();

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void writeTo(DataWriter out) {
        out.writeByte(getTypeCode() + headerLength());
    }

    @Override
    public int getKind() {
        return arity();
    }

    @Override
    public String format(String[] parts) {
        return join(parts);
    }
}
