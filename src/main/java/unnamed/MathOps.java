/*
 * Declares, without implementation, min and max for int, long and double pairs, rounding to long,
 * and methods for index ranges, collection sampling, a Rayleigh value and label formatting.
 */
package unnamed;

import java.util.Collection;

public interface MathOps
{
    int[] rangeInts( int index2,
             int attributesRange);

    Object[] sampleElements( Collection<?>  elements,
                        int randomSampleSize);

    double nextRayleigh( double d);

    long roundToLong( double arg);

    long minLong( long v1,
           long v2);

    long maxLong( long v1,
           long v2);

    int minInt( int v1,
           int v2);

    double minDouble( double v1,
               double v2);

    double maxDouble( double v1,
               double v2);

    int maxInt( int v1,
          int v2);

    String formatLabel( int label);

    String formatIndex(int index);
}
