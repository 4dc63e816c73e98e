/*
 * Declares, with no implementation here, conversion of a Number, parsing of text, a test on a pair
 * of values, and add, subtract, multiply, divide and mod on two Numbers.
 */
package unnamed;

/**
 * The arithmetic of one kind of number: how values are read into it and combined.
 */
public abstract class NumberArithmetic
{
	public abstract Number toBigInteger(Number n);

	public abstract Number parseBigInteger(String text);

	public abstract boolean involvesBigInteger(Object v1, Object v2);

	public abstract Number add3(Number n1, Number n2);

	public abstract Number subtract2(Number n1, Number n2);

	public abstract Number multiply2(Number n1, Number n2);

	public abstract Number divide2(Number n1, Number n2);

	public abstract Number mod2(Number n1, Number n2);
}
