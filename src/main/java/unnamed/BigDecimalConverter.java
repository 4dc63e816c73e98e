package unnamed;

import java.math.BigDecimal;

/**
 * A converter between <code>String</code>s and <code>java.math.BigDecimal</code>.
 *
 */
public final class BigDecimalConverter extends TypeConverter
{
    /**
     * Converts a <code>java.math.BigDecimal</code> to a <code>String</code>
     *
     * @param s The BigDecimal to convert
     *
     * @return The String
     */
    @Override
    public Object forward(final Object s)
    {
        final BigDecimal ss = (BigDecimal) s;
        return ss.toString();
    }

    /**
     * Reverts a <code>String</code> into a <code>java.math.BigDecimal</code>.
     *
     * @param o The String
     *
     * @return The BigDecimal
     */
    @Override
    public Object revert(final Object o)
    {
        final String s = (String) o;
        return new BigDecimal(s);
    }
}
