package unnamed;

/**
 * How a reader spec reads its source: plainly, linearly or by tiles.
 */
public enum SpecKind {
    NONE, LINEAR, TILED;

    public static SpecKind of(boolean linear, boolean tiled) {
        // Linear wins when both flags are set, and neither flag gives NONE.
        return linear ? LINEAR : tiled ? TILED : NONE;
    }
}
