/*
 * Converts a Short to its decimal string and parses it back; non-numeric text makes revert throw.
 */
package unnamed;

public final class ShortStringConverter extends TypeConverter {
    @Override
    public Object forward(final Object o) {
        return Short.toString((Short) o);
    }

    @Override
    public Object revert(final Object o) {
        return Short.parseShort((String) o);
    }
}
