/*
 * Immutable pair of real and imaginary parts held as doubles; it has only getters and no
 * arithmetic.
 */
package unnamed;

/**
 * A complex number, as the Fourier transform gives it.
 */
public class Complex {
    private final double real;
    private final double imaginary;

    public Complex(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    public double getReal() {
        return real;
    }

    public double getImaginary() {
        return imaginary;
    }
}
