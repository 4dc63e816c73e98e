/*
 * Evaluates unary minus on the value of the single child node, keeping the result in the input's
 * numeric kind where it can. Each input type is tested in turn: null, arbitrary-precision numbers,
 * numeric strings, then boxed primitives, with any other value converted to Long before it is
 * negated.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class NegateExpression extends AbstractNode {

	public NegateExpression(int id) {
		super(id);
	}

	@Override
	public Class getType(EvalContext env) throws AppRuntimeException {
		return Number.class;
	}

	@Override
	public Object getValue(EvalContext env) throws AppRuntimeException {
		Object r = children[0].getValue(env);
		// The LOCK marker is passed through unchanged rather than negated.
		if (r == ServiceContext.LOCK)
			return r;
		// A missing operand counts as zero, so the result is Long 0.
		if (r == null)
			return new Long(0L);
		if (r instanceof BigDecimal)
			return ((BigDecimal) r).negate();
		if (r instanceof BigInteger)
			return ((BigInteger) r).negate();
		// isFloatingPoint decides the parse: a string it accepts becomes a negated Double, and any
		// other string goes to Long.parseLong, which throws NumberFormatException on text such as
		// "abc".
		if (r instanceof String) {
			if (isFloatingPoint((String) r))
				return new Double(-Double.parseDouble((String) r));
			else
				return new Long(-Long.parseLong((String) r));
		}
		Class type = r.getClass();
		// Negation wraps at the type's minimum, so Integer.MIN_VALUE stays Integer.MIN_VALUE.
		if ((r instanceof Long) || (long.class == type))
			return new Long(-((Long) r).longValue());
		if ((r instanceof Double) || (double.class == type))
			return new Double(-((Double) r).doubleValue());
		if ((r instanceof Integer) || (int.class == type))
			return new Integer(-((Integer) r).intValue());
		if ((r instanceof Float) || (float.class == type))
			return new Float(-((Float) r).floatValue());
		// The cast back narrows the int result, so Byte -128 negates to 128, which casts back to
		// -128.
		if ((r instanceof Short) || (short.class == type))
			return new Short((short) -((Short) r).shortValue());
		if ((r instanceof Byte) || (byte.class == type))
			return new Byte((byte) -((Byte) r).byteValue());

		// fallback case
		Long l = (Long) convert(r, Long.class);
		return new Long(-l.longValue());
	}
}
