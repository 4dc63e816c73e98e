// The contents of a TIFF file: its header and directories; also a stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
package unnamed;

import java.util.List;

/**
 * Holds the header settings and the directory list exactly as passed; the constructor stores the
 * list without copying it.
 */
public class Metadata2 {
    public final FrameInfo settings;
    public final List items;

    public Metadata2(FrameInfo settings, List items) {
        this.settings = settings;
        this.items = items;
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
