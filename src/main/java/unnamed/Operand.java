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

    /** Bytes the token takes when written. */
    public abstract int getSize();

    public abstract void writeTo(DataWriter out);

    // Whether the token stands for a value of its own rather than an operation
    public boolean isNotDeleted() {
        return true;
    }

    /** Whether a token of the formula refers to a deleted cell or area. */
    public static boolean isVisible(Operand[] tokens) {
        for (Operand token : tokens) {
            if (token == SegmentType.TWENTY_THREE || token instanceof SerialRecord || token instanceof AttributeEntry
                    || token instanceof IntPairRecord || token instanceof InvalidAreaOperand || token instanceof FixedPacket) {
                return true;
            }
        }
        return false;
    }

    // The formula text of this token
    public String render() {
        return toString();
    }
}
