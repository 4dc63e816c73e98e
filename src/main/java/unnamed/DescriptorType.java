/*
 * Holds a GUID as four numbers, reads and writes them in field order, and converts to and from the
 * 36-character text. d4 holds the last eight bytes in the reverse of their text order, so of and
 * getName both call Long.reverseBytes.
 */
package unnamed;

/**
 * A 16-byte class identifier (GUID), as a record stores it: an int, two shorts and eight bytes.
 */
public final class DescriptorType {
    private final int d1;
    private final int d2;
    private final int d3;
    private final long d4;

    public DescriptorType(int d1, int d2, int d3, long d4) {
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.d4 = d4;
    }

    public DescriptorType(DataInput in) {
        this(in.readInt(), in.readUnsignedShort(), in.readUnsignedShort(), in.readLong());
    }

    /** Parses the 36-char form xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx. */
    public static DescriptorType of(String text) {
        // Only the length is checked; the dash positions are never read, and a non-hex digit
        // throws NumberFormatException.
        if (text.length() != 36) {
            throw new FormatException();
        }
        // Parsed as a long and then cast, so values above 7FFFFFFF work: "FFFFFFFF" becomes -1,
        // where Integer.parseInt would throw.
        int d1 = (int) Long.parseLong(text.substring(0, 8), 16);
        int d2 = Integer.parseInt(text.substring(9, 13), 16);
        int d3 = Integer.parseInt(text.substring(14, 18), 16);
        long bigEndian = Long.parseUnsignedLong(text.substring(19, 23) + text.substring(24), 16);
        // Example: the groups 0405 and 060708090A0B give 0x0405060708090A0B, which is stored as
        // 0x0B0A090807060504.
        return new DescriptorType(d1, d2, d3, Long.reverseBytes(bigEndian));
    }

    public void writeTo(DataWriter out) {
        out.writeInt(d1);
        out.writeShort(d2);
        out.writeShort(d3);
        out.writeLong(d4);
    }

    /** The 36-char form. */
    public String getName() {
        String last = String.format("%016X", Long.reverseBytes(d4));
        // %X prints a negative d1 in unsigned form, so -1 gives FFFFFFFF and the text parses back
        // through of.
        return String.format("%08X-%04X-%04X-", d1, d2, d3) + last.substring(0, 4) + '-' + last.substring(4);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DescriptorType)) {
            return false;
        }
        DescriptorType other = (DescriptorType) o;
        return d1 == other.d1 && d2 == other.d2 && d3 == other.d3 && d4 == other.d4;
    }

    @Override
    public int hashCode() {
        return d1 ^ d2 << 16 ^ d3 ^ Long.hashCode(d4);
    }
}
