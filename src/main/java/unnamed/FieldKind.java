/*
 * ColorModelBase kind with code 58, an empty label and the short array {0, 51, 0} from getColors;
 * that call returns the shared static array, not a copy.
 */
package unnamed;

public final class FieldKind extends ColorModelBase {
    public static final short[] FORMAT_VERSIONS = {0, 51, 0};

    @Override
    public short getCode() {
        return MAX_CODE;
    }

    @Override
    public String getLabel() {
        return NAME;
    }

    @Override
    public short[] getColors() {
        return FORMAT_VERSIONS;
    }

    public static final short MAX_CODE = (short)58;

    public static final String NAME = "";
}
