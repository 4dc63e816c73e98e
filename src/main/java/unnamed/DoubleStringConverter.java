/*
 * Converts a Double to its Double.toString text in forward and parses it back in revert; arguments
 * of any other type fail the cast.
 */
package unnamed;

public final class DoubleStringConverter extends TypeConverter {

    @Override
    public Object revert(Object x) {
        return Double.parseDouble((String) x);
    }

    @Override
    public Object forward(Object x) {
        return Double.toString((Double) x);
    }
}
