/*
 * Applies NumericFunctions.compute to two doubles after narrowing both to int.
 */
package unnamed;

final public class BinaryIntegerFunction extends BinaryNumericFunction {

    /**
     * Create a new binary numeric function.
     *
     */
    public BinaryIntegerFunction(){
    	super();
    }

    @Override
    public double compute(double value1, double value2)
    throws ComputeException {
        // Values above Integer.MAX_VALUE, such as 3e9, raise NUM_ERROR; otherwise the int casts
        // below truncate toward zero, so 7.9 becomes 7 and -2.5 becomes -2.
        if((value1 > Integer.MAX_VALUE) || (value2 > Integer.MAX_VALUE))
             throw new ComputeException(ErrorValue.NUM_ERROR);
        int i1 = (int)value1;
        int i2 = (int)value2;
        return NumericFunctions.compute(i1, i2);
    }

}
