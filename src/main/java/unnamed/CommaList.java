/*
 * Singleton operator that joins exactly two operands with a comma and serializes as one byte, 16
 * plus the header length.
 */
package unnamed;

public final class CommaList extends AbstractOption {
    public static final AbstractOption INSTANCE = new CommaList();
    public static final byte TAG = 16;
    
    public String describe() {
        return ",";
    }
    
    public final boolean isSingleton() {
        return true;
    }
    
    @Override
    public String format(String[] operands) {
        StringBuffer buffer = new StringBuffer();
        // Only operands[0] and [1] are used, and fewer than two throws
        // ArrayIndexOutOfBoundsException. Example: {"A1","B2"} gives "A1,B2".
        buffer.append(operands[0]);
        buffer.append(",");
        buffer.append(operands[1]);
        return buffer.toString();
    }
    
    @Override
    public int getKind() {
        return 2;
    }
    
    public int getSize() {
        return 1;
    }
    
    public void writeTo(DataWriter out) {
        out.writeByte(16 + headerLength());
    }

    private CommaList() {
    }
}
