package unnamed;

import java.io.Serializable;

/**
 * Object used for measuring an interval of values
 * and storing an associated flag 
 *
 */
@Deprecated
public abstract class BoundedMeasure implements Serializable{

	/**
	 * Evaluates the measure for the given input
	 */
	public abstract double evaluate(MeasureSample in);
	
	/**
	 * Lower bound for the sample space over which the measure is defined
	 */
	private final double lower;
	
	/**
	 * Upper bound for the sample space over which the measure is defined
	 */
	private final double upper;
	
	/**
	 * Boolean status kept with the measure
	 */
	private boolean flag;
	
	/**
	 * Value used to allow serialization
	 */
	private static final long serialVersionUID = 4360046376796901941L;

	/**
	 * Creates an instance of BoundedMeasure over a given bounded range
	 * @param lower the lower bound
	 * @param upper the upper bound
	 */
	public BoundedMeasure(final double lower, final double upper){
		this.lower = lower;
		this.upper = upper;
		this.flag = false;
	}
	
	/**
	 * Creates an instance of BoundedMeasure over a given bounded range
	 * @param lower the lower bound
	 * @param upper the upper bound
	 * @param flag initial status of the flag
	 */
	public BoundedMeasure(final double lower, final double upper, final boolean flag){
		this.lower = lower;
		this.upper = upper;
		this.flag = flag;
	}
	
	/**
	 * Gets midpoint of the range
	 * @return the midpoint of the range
	 */
	public abstract double getMidpoint();
	
	/**
	 * Gets the distance from the midpoint to the upper bound
	 * @return the distance from the midpoint to the upper bound
	 */
	public double getSpan(){
		return upper-getMidpoint();
	}
	
	public double getUpper() {
		return upper;
	}

	/**
	 * Sets flag 
	 * @param status the boolean status of flag
	 */
	public void setFlag(boolean status){
		this.flag = status;
	}
	
	public double getLower() {
		return lower;
	}

	/**
	 * Returns the status of the flag
	 * @return the status of the flag
	 */
	public boolean isFlag(){
		return flag;
	}
}
