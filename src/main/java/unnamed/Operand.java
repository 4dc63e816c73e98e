package unnamed;

public abstract class Operand {
    // the operand class the token is used in (reference, value or array)
    private byte typeCode;

    public byte getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(byte typeCode) {
        this.typeCode = typeCode;
    }

    public abstract byte getDefaultSize();

    // Whether the token stands for a value of its own rather than an operation
    public boolean isNotDeleted() {
        return true;
    }

    // The formula text of this token
    public String render() {
        return toString();
    }
}
