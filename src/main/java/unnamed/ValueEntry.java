/*
 * An abstract constant operand whose subclasses supply the encoded size, the text and the writing
 * of the token. render shows that text.
 */
package unnamed;

/**
 * A formula token that holds a constant value.
 */
public abstract class ValueEntry extends Operand {

    public abstract int getSize();

    public abstract String getText();

    public abstract void writeTo(DataWriter out);

    // constants are operands of the value class
    @Override
    public byte getDefaultSize() {
        return 32;
    }

    // constants are always written in the reference class, which adds nothing to the tag
    public int getTagOffset() {
        return 0;
    }

    @Override
    public String render() {
        return getText();
    }
}
