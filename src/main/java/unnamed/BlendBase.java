/*
 * Declares one abstract evaluate over a rate, three amounts and a timing flag.
 */
package unnamed;

/**
 * A finance function of a rate, three amounts and whether payments fall at the start of a period.
 */
public abstract class BlendBase {

    public abstract double evaluate(double rate, double arg1, double arg2, double arg3, boolean type);
}
