/*
 * An abstract operand token whose rendered text is its name. Subclasses give the name, the encoded
 * size and the writing of the token, and its default size is 32.
 */
package unnamed;

/**
 * A constant value token of a formula.
 */
public abstract class TypeBase extends Operand {
    private byte typeIndex;

    public abstract String getName();

    public abstract void writeTo(DataWriter out);

    public abstract int getSize();

    @Override
    public String render() {
        return getName();
    }

    @Override
    public byte getDefaultSize() {
        return 32;
    }

    /** The operand class, added to the tag when the token is written. */
    public byte getTypeIndex() {
        return typeIndex;
    }
}
