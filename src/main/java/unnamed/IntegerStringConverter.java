package unnamed;

/**
 * Converts between {@code Integer} values and their decimal
 * {@code String} form.
 *
 */
public final class IntegerStringConverter extends TypeConverter {
    @Override
    public Object revert(final Object value) {
        return Integer.parseInt((String) value);
    }

    @Override
    public Object forward(final Object value) {
        return Integer.toString((((Integer) value)));
    }
}
