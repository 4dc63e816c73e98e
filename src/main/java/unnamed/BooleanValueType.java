/*
 * Immutable two-byte boolean token whose instances are two shared singletons. of() and
 * fromStream() both return one of them, and writeTo emits a tag byte followed by a value byte.
 */
package unnamed;

public final class BooleanValueType extends TypeBase {
    public static final int LENGTH = 2;
    public static final byte TAG = 29;
    private static final BooleanValueType FALSE = new BooleanValueType(false);
    private static final BooleanValueType TRUE = new BooleanValueType(true);
    private final boolean value;

    public static BooleanValueType of(final boolean value) {
        return value ? BooleanValueType.TRUE : BooleanValueType.FALSE;
    }

    @Override
    public String getName() {
        return this.value ? Literals.decode("") : SurfaceTessellator.decodeXorString("");
    }

    @Override
    public void writeTo(final DataWriter s) {
        // The tag is 29 plus the inherited type index, followed by 1 or 0, which gives the 2 bytes
        // reported by getSize.
        s.writeByte(29 + this.getTypeIndex());
        s.writeByte(this.value ? 1 : 0);
    }

    private BooleanValueType(final boolean b) {
        this.value = b;
    }

    @Override
    public int getSize() {
        return 2;
    }

    public static BooleanValueType fromStream(final DataSource stream) {
        // Only the byte 1 maps to TRUE; any other byte, including 2 or -1, yields FALSE.
        final int byteValue = stream.readByte();
        return of(byteValue == 1);
    }

    public boolean getValue() {
        return this.value;
    }
}
