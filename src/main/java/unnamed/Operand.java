package unnamed;

public abstract class Operand {
    public abstract byte getDefaultSize();

    /** Bytes the token takes when written. */
    public abstract int getSize();

    public abstract void writeTo(DataWriter out);

    // Whether the token stands for a value of its own rather than an operation
    public boolean isNotDeleted() {
        return true;
    }

    // The formula text of this token
    public String render() {
        return toString();
    }
}
