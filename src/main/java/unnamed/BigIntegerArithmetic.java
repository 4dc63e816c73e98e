/*
 * Arithmetic on BigInteger operands. Each binary operation casts both arguments directly, so they
 * must already be BigInteger (for example via toBigInteger), or it throws ClassCastException.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class BigIntegerArithmetic extends NumberArithmetic
{
	public BigIntegerArithmetic()
	{
	}

	@Override
	public Number toBigInteger(Number n)
	{
		// Conversion goes through toString, so a Long 42 becomes 42. A Double such as 3.0 prints a
		// decimal point, which makes the BigInteger constructor throw NumberFormatException.
		if (n instanceof BigInteger)
			return n;
		return new BigInteger((n).toString());
	}

	@Override
	public Number divide2(Number n1, Number n2)
	{
		// Rounding mode 4 is BigDecimal's half-up mode, and the result keeps the dividend's scale
		// of 0. So 7/2 yields 4, and a zero divisor throws ArithmeticException.
		return new BigDecimal((BigInteger) n1).divide(new BigDecimal( (BigInteger) n2), 4);
	}

	@Override
	public boolean involvesBigInteger(Object v1, Object v2)
	{
		return (v1 instanceof BigInteger) || (v2 instanceof BigInteger);
	}

	@Override
	public Number parseBigInteger(String text)
	{
		return new BigInteger(text);
	}

	@Override
	public Number multiply2(Number n1, Number n2)
	{
		return ((BigInteger) n1).multiply((BigInteger) n2);
	}

	@Override
	public Number add3(Number n1, Number n2)
	{
		return ((BigInteger) n1).add((BigInteger) n2);
	}

	@Override
	public Number mod2(Number n1, Number n2)
	{
		// BigInteger.mod gives a non-negative result, so -7 mod 3 is 2; a non-positive modulus
		// throws ArithmeticException.
		return ((BigInteger) n1).mod((BigInteger) n2);
	}

	@Override
	public Number subtract2(Number n1, Number n2)
	{
		return ((BigInteger) n1).subtract((BigInteger) n2);
	}
}
