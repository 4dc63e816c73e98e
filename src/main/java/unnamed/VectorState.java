package unnamed;

import java.io.Externalizable;

/**
 * Externalizable state of a point in a state space
 * 
 */
public interface VectorState extends Externalizable{
	
	/**
	 * Returns euclidean distance in state space.
	 * @return euclidean distance in state space
	 */
	public abstract double getDistance();
	
	/**
	 * Returns copy of this object.
	 * @return copy
	 * @throws FormattedException
	 */
	public abstract VectorState copyState() throws FormattedException;
	
	/**
	 * Returns gradient at this point of state space.
	 * @return gradient at this point of state space.
	 * @throws FormattedException
	 */
	public abstract double[] getGradient()throws FormattedException;
	
	/**
	 * Returns coefficients at this point of state space.
	 * @return coefficients at this point of state space.
	 * @throws FormattedException
	 */
	public abstract double[] getCoefficients()throws FormattedException;
	
	/**
	 * Returns normal distance in state space.
	 * @return normal distance in state space
	 */
	public abstract double getNorm();
	
	public abstract double getValue();
	
	/**
	 * Sets the scale for this state
	 * @param newScale The new scaling factor
	 */
	public abstract void setScale(double newScale);
	
	/**
	 * @return true if state has been correctly initialized
	 */
	public abstract boolean isValid();
}
