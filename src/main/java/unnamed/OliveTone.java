/*
 * Color entry with code 50 and the three components 153, 204, 0. getColors returns the shared
 * static array, so changing it affects every caller.
 */
package unnamed;

public final class OliveTone extends ColorModelBase {
    public static final String label = "";
    public static final short code = 50;
    public static final short[] colors = { 153, 204, 0 };

    @Override
    public short getCode() {
        return 50;
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public short[] getColors() {
        return OliveTone.colors;
    }
}
