/*
 * Keeps a width, height and value fixed at construction; describe yields null when suppress is
 * true, and a fixed text otherwise.
 */
package unnamed;

public class FrameInfo extends LabelBase {
    public final int value;
    public final int height;
    public final int width;

    public String describe(boolean suppress) {
        return suppress? null: MetadataReader.unscrambleString("");
    }

    public FrameInfo(int width, int height, int value) {
        super(0, 8);
        this.width = width;
        this.height = height;
        this.value = value;
    }
}
