/*
 * Supplies continued-fraction terms: numerators are always 1, and denominators follow separate
 * formulas for even and odd indices, built from the two stored parameters and x.
 */
package unnamed;

public final class RecurrenceTerms extends ContinuedFraction {
    public final double denominatorOffset;
    public final double numeratorOffset;
    
    public RecurrenceTerms(double numerator, double denominator) {
        numeratorOffset = numerator;
        denominatorOffset = denominator;
    }
    
    @Override
    public double partialDenominator(int index, double x) {
        double term;
        // Example: index 2 gives half=1, so term = (numeratorOffset-1)*x /
        // ((denominatorOffset+1)*(denominatorOffset+2)); index 0 gives 0.
        if(index % 2 == 0) {
            double half = (double)index / 2.0D;
            term = half * (numeratorOffset - half) * x / ((denominatorOffset + 2.0D * half - 1.0D) * (denominatorOffset + 2.0D * half));
        } else {
            // Example: index 1 gives half=0, so term = -(d*(d+n)*x) / (d*(d+1)), with d the
            // denominator and n the numerator offset.
            double half = ((double)index - 1.0D) / 2.0D;
            term = -((denominatorOffset + half) * (denominatorOffset + numeratorOffset + half) * x) / ((denominatorOffset + 2.0D * half) * (denominatorOffset + 2.0D * half + 1.0D));
        }

        return term;
    }
    
    @Override
    public double partialNumerator(int index, double x) {
        return 1.0D;
    }
}
