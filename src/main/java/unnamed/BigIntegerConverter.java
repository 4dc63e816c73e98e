package unnamed;

import java.math.BigInteger;

/** Converts between BigInteger values and their string form. */

public final class BigIntegerConverter extends TypeConverter {

    @Override
    public Object revert(Object value) {
        return new BigInteger((String) value);
    }

    @Override
    public Object forward(Object value) {
        return ((BigInteger) value).toString();
    }

}
