/*
 * Base of the tokens of a formula: each knows its written size and how to write itself, and
 * carries an operand class byte. read turns a token block into tokens by reading one tag byte at a
 * time and dispatching on it, adding each token's getSize until the block's byte count is used up.
 * Operator tokens without data are shared instances; the others read their own bytes. isVisible
 * scans a token array for the kinds listed there, and render gives a token's formula text.
 */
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

    /** Reads the tokens of a formula, size bytes in all. */
    public static Operand[] read(int size, DataSource in) {
        java.util.List<Operand> tokens = new java.util.ArrayList<Operand>();
        // Bytes are counted through each token's getSize, not the stream position, so getSize must
        // match what the token read; a size of 0 gives an empty array.
        for (int read = 0; read < size; ) {
            Operand token = readToken(in);
            tokens.add(token);
            read += token.getSize();
        }
        return tokens.toArray(new Operand[0]);
    }

    private static Operand readToken(DataSource in) {
        int tag = in.readByte();
        // Tags from 0x20 keep their low five bits and fold onto 0x20-0x3F, so the variants of one
        // token share a case: 0x44 and 0x64 both become 0x24.
        switch (tag < 0x20 ? tag : (tag & 0x1F) | 0x20) {
            case 0x01: return new VersionRecord(in);
            case 0x03: return OperatorToken.ADD;
            case 0x04: return OperatorToken.SUBTRACT;
            case 0x05: return OperatorToken.MULTIPLY;
            case 0x06: return PairJoiner.INSTANCE;
            case 0x07: return OperatorToken.POWER;
            case 0x08: return AmpersandJoiner.INSTANCE;
            case 0x09: return OperatorToken.LESS;
            case 0x0A: return OperatorToken.LESS_EQUAL;
            case 0x0B: return OperatorToken.EQUAL;
            case 0x0C: return PairJoin.INSTANCE;
            case 0x0D: return OperatorToken.GREATER;
            case 0x0E: return OperatorToken.NOT_EQUAL;
            case 0x10: return CommaList.INSTANCE;
            case 0x12: return OperatorToken.PLUS;
            case 0x13: return NegativeSign.INSTANCE;
            case 0x14: return OperatorToken.PERCENT;
            case 0x15: return Parentheses.INSTANCE;
            case 0x17: return new TextLiteral(in);
            case 0x19: return new TypedEntry(in);
            case 0x1C: return SegmentType.fromReader(in);
            case 0x1D: return BooleanValueType.fromStream(in);
            case 0x1E: return new Uint16Entry(in);
            case 0x1F: return new DoubleValue(in);
            case 0x21: return new BranchOperand(in.readUShort());
            case 0x23: {
                // Stored minus one, so name number 1 becomes index 0; the two bytes after it are
                // read and dropped.
                Cursor22 name = new Cursor22(in.readUShort() - 1);
                in.readUShort();
                return name;
            }
            case 0x24: {
                int row = in.readUShort();
                int column = in.readUShort();
                // The column is the low 14 bits of the second word, and the two flags are true
                // when bits 15 and 14 are clear: 0x4003 gives column 3, true, false.
                return new CellOperand(new ColorPoint(row, column & 0x3FFF, (column & 0x8000) == 0, (column & 0x4000) == 0));
            }
            case 0x25: {
                int firstRow = in.readUShort();
                int lastRow = in.readUShort();
                int first = in.readUShort();
                int last = in.readUShort();
                // Reads first row, last row, then the two column words; here the flags are true
                // when bits 15 and 14 are set, the opposite of the cell case.
                return new AreaOperand(firstRow, lastRow, first & 0x3FFF, last & 0x3FFF,
                        (first & 0x8000) != 0, (last & 0x8000) != 0, (first & 0x4000) != 0, (last & 0x4000) != 0);
            }
            case 0x2A: return new FixedPacket(in);
            case 0x2B: return new IntPairRecord(in);
            case 0x3C: return new AttributeEntry(in);
            case 0x3D: return new SerialRecord(in);
            // An unknown tag ends the read with its hex value as the message, and the tokens
            // already read are dropped with the local list.
            default: throw new FormatException(Integer.toHexString(tag));
        }
    }

    /** Whether a token of the formula refers to a deleted cell or area. */
    public static boolean isVisible(Operand[] tokens) {
        for (Operand token : tokens) {
            // Returns at the first token of a listed kind; an empty array gives false.
            if (token == SegmentType.TWENTY_THREE || token instanceof SerialRecord || token instanceof AttributeEntry
                    || token instanceof IntPairRecord || token instanceof InvalidAreaOperand || token instanceof FixedPacket) {
                return true;
            }
        }
        return false;
    }

    // The formula text of this token
    public String render() {
        // Tokens that don't override this show their toString.
        return toString();
    }
}
