/*
 * Converts a double to a long count of unit steps, optionally wrapped by a non-zero modulus. With
 * roundMode '0' it rounds, otherwise it truncates toward zero: 3.8 with unit 0.5 gives 8 or 7.
 */
package unnamed;

public class Quantizer {
	public final double unit;
	public final int scale;
	public final int base;
	public final char roundMode;
	public  double modulus;

	public Quantizer(char roundMode, int base, int scale, double unit) {
		this.roundMode = roundMode;
		this.base = base;
		this.scale = scale;
		this.unit = unit;
		this.modulus = 0.0;
	}

    public long toLong(double a0) {
        double a6;
        if (modulus == 0.d)
			a6 = a0 / unit;
		else
			a6 = (a0 / unit) % modulus;
		if (this.roundMode == '0')
            return (Math.round(a6));
        else
            return ((long)a6);

	}
}
