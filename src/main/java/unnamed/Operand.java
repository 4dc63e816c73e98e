package unnamed;

public abstract class Operand {
    public abstract byte getDefaultSize();

    // The formula text of this token
    public String render() {
        return toString();
    }
}
