/*
 * Subclasses write themselves and give their size and prefix; render returns only the prefix.
 * size() returns the stored class, and getDefaultSize always throws IllegalStateException.
 */
package unnamed;

/**
 * A control token of a formula: it has no operand class of its own.
 */
public abstract class ChunkRecord2 extends Operand {
    private byte tokenClass;

    public abstract void writeTo(DataWriter writer);

    public abstract int getSize();

    public abstract String getPrefix();

    @Override
    public String render() {
        return getPrefix();
    }

    /** The operand class, added to the tag when the token is written. */
    public byte size() {
        return tokenClass;
    }

    @Override
    public byte getDefaultSize() {
        throw new IllegalStateException();
    }
}
