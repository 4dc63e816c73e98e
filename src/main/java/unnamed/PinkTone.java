/*
 * Color entry with code 29 and the three components 255, 128, 128. getColors returns the shared
 * static array, so changing it affects every caller.
 */
package unnamed;

public final class PinkTone extends ColorModelBase {
    public static final String label = "";
    public static final short code = 29;
    public static final short[] colors = { 255, 128, 128 };

    @Override
    public short[] getColors() {
        return PinkTone.colors;
    }

    @Override
    public short getCode() {
        return 29;
    }

    @Override
    public String getLabel() {
        return "";
    }
}
