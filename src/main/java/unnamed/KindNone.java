/*
 * Has one shared instance that the private constructor keeps unique, so instances compare by
 * identity.
 */
package unnamed;

/**
 * The value of an empty cell.
 */
public final class KindNone implements DataStream {
    public static final KindNone NONE = new KindNone();

    private KindNone() {
    }
}
