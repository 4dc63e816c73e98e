/*
 * Static holder for two shared Cursor instances; the private constructor blocks instantiation.
 */
package unnamed;

import java.awt.Cursor;

/**
 * The cursors a component shows while busy and afterwards.
 */
public final class CursorHelper {
    public static final Cursor DEFAULT_CURSOR = Cursor.getDefaultCursor();
    public static final Cursor HAND_CURSOR = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

    private CursorHelper() {
    }
}
