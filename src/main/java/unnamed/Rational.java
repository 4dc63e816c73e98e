package unnamed;


import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Rational number with an int numerator and denominator.
 * 
 */
public class Rational extends Number {
	
	  private static final long serialVersionUID = -1L;
	  private static final NumberFormat formatter = DecimalFormat.getInstance();
	  public final int numerator;
	  public final int denominator;

	public String formatValue() {
		if (numerator % denominator == 0)
			return numerator/denominator+"";
		else	
		{
			NumberFormat formatter = DecimalFormat.getInstance();
		    formatter.setMaximumFractionDigits(3);
		    return formatter.format((double)numerator / (double)denominator);				
		}
	}

	public  boolean hasDenominator() {
		return denominator != 0;
	}

	public  double doubleValue() {
		return (double) numerator / (double) denominator;
	}

    public  Rational negate() {
		return new Rational(-numerator, denominator);
	}

    public  long longValue() {
		return (long) numerator / denominator;
	}

    public  int intValue() {
		return numerator / denominator;
	}

    public String toString() {
		if (denominator == 0)
			return JPEGSegment.I("") + numerator + RationalStrings.decode("") + denominator + JPEGSegment.I("");
		else
		if (numerator % denominator == 0)
			return formatter.format(numerator / denominator);
		else
		return numerator + RationalStrings.decode("") + denominator + JPEGSegment.I("") + formatter.format((double) numerator / (double) denominator) + RationalStrings.decode("");
	}

	public Rational(int numerator2, int denominator2) {
		super();
		numerator = numerator2;
		denominator = denominator2;
	}

	/**
     * Creates a rational from long values. If either value does not fit in a
     * signed int, both are halved until they fit or one of them reaches 1 in
     * magnitude. The result is then reduced by the greatest common divisor.
     *
     * @param numerator the numerator.
     * @param denominator the denominator.
     *
     * @return the new {@code Rational}
     * @throws NumberFormatException if the denominator becomes zero while shrinking large values.
     */
    public static final Rational of(final long numerator, final long denominator) {
        long divisor;
        long num = numerator;
        long den = denominator;

        if (num > Integer.MAX_VALUE || num < Integer.MIN_VALUE || den > Integer.MAX_VALUE || den < Integer.MIN_VALUE) {
            while ((num > Integer.MAX_VALUE || num < Integer.MIN_VALUE || den > Integer.MAX_VALUE || den < Integer.MIN_VALUE) && Math.abs(num) > 1 && Math.abs(den) > 1) {
                num >>= 1;
                den >>= 1;
            }
            if (den == 0)
                throw new NumberFormatException(JPEGSegment.I("") + num + RationalStrings.decode("") + den);
        }

        divisor = gcd(num, den);

        // 0/0 has no common divisor to reduce by
        if (divisor != 0) {
            den = den / divisor;
            num = num / divisor;
        }

        return new Rational((int) num, (int) den);
    }

    /**
     * Calculates the greatest common divisor.
     */
    private static long gcd(long a, long b) {
        long t;
        if (b == 0)
            return a;
        t = a % b;
        return gcd(b, t);
    }

	public float floatValue() {
		return (float) numerator / (float) denominator;
	}

}
